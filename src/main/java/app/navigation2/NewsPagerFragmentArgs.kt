/*
 * Holds the five arguments of the news pager screen and converts them to and from a Bundle.
 * toBundle writes every key, including null values, so its output always passes fromBundle.
 * Equality covers all five fields, and hashing combines them in the same order.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

class NewsPagerFragmentArgs(
        val channelId: String?,
        val sectionId: String?,
        val categoryChannelId: String?,
        val newsId: String,
        val screenName: String? = "null"
) : NavArgs {

    /**
     * Leaves sectionId and categoryChannelId null and sets screenName to the string "null", the
     * same default as the primary constructor.
     */
    constructor(channelId: String?, newsId: String) : this(channelId, null, null, newsId, "null")

    fun toBundle() = Bundle().apply {
        putString("channelId", channelId)
        putString("sectionId", sectionId)
        putString("categoryChannelId", categoryChannelId)
        putString("newsId", newsId)
        putString("screenName", screenName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsPagerFragmentArgs) return false
        if (channelId != other.channelId) return false
        if (sectionId != other.sectionId) return false
        if (categoryChannelId != other.categoryChannelId) return false
        if (newsId != other.newsId) return false
        if (screenName != other.screenName) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 at its step, so a null channelId starts the running value at 0.
        var result = channelId.hashCode()
        result = 31 * result + sectionId.hashCode()
        result = 31 * result + categoryChannelId.hashCode()
        result = 31 * result + newsId.hashCode()
        result = 31 * result + screenName.hashCode()
        return result
    }

    override fun toString() = "NewsPagerFragmentArgs(channelId=$channelId, sectionId=$sectionId, categoryChannelId=$categoryChannelId, newsId=$newsId, screenName=$screenName)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsPagerFragmentArgs {
            // The class loader is set before any read, so stored values can be resolved with this
            // class's loader.
            bundle.classLoader = NewsPagerFragmentArgs::class.java.classLoader
            // Keys are checked in this order, so the first absent one is the one reported. For
            // example, a bundle holding only newsId fails on channelId.
            val __channelId: String?
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getString("channelId")
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            val __sectionId: String?
            if (bundle.containsKey("sectionId")) {
                __sectionId = bundle.getString("sectionId")
            } else {
                throw IllegalArgumentException("Required argument \"sectionId\" is missing and does not have an android:defaultValue")
            }
            val __categoryChannelId: String?
            if (bundle.containsKey("categoryChannelId")) {
                __categoryChannelId = bundle.getString("categoryChannelId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryChannelId\" is missing and does not have an android:defaultValue")
            }
            val __newsId: String?
            if (bundle.containsKey("newsId")) {
                __newsId = bundle.getString("newsId")
                // newsId must be present and non-null, while the other three required keys accept
                // null values.
                if (__newsId == null) {
                    throw IllegalArgumentException("Argument \"newsId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue")
            }
            val __screenName: String?
            if (bundle.containsKey("screenName")) {
                __screenName = bundle.getString("screenName")
            } else {
                // screenName is the only optional key. When it is absent it defaults to the string
                // "null", not to a null reference.
                __screenName = "null"
            }
            return NewsPagerFragmentArgs(__channelId, __sectionId, __categoryChannelId, __newsId, __screenName)
        }
    }
}
