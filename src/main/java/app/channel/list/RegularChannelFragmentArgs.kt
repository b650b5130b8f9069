/*
 * Holds the two required navigation arguments for a regular channel list and rebuilds them from a
 * Bundle. fromBundle checks the keys in turn, channelId first. It stops with an
 * IllegalArgumentException at the first missing or null value, so any instance it returns has both
 * fields set.
 */
package app.channel.list

import android.os.Bundle
import android.os.Parcelable
import pl.obsalix.news.backend.pojo.TemplateType
import androidx.navigation.NavArgs
import java.io.Serializable

data class RegularChannelFragmentArgs(
    val channelId: String,
    val templateType: TemplateType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegularChannelFragmentArgs {
            // Set before reading so the Bundle can unmarshal the templateType object with this
            // app's class loader.
            bundle.setClassLoader(RegularChannelFragmentArgs::class.java.classLoader)
            val channelId: String?
            if (bundle.containsKey("channelId")) {
                channelId = bundle.getString("channelId")
                if (channelId == null) {
                    throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
            }
            val templateType: TemplateType?
            if (bundle.containsKey("templateType")) {
                // Only Parcelable or Serializable types can be read from a Bundle as objects, so
                // any other TemplateType is rejected with UnsupportedOperationException rather
                // than failing on a cast.
                if (Parcelable::class.java.isAssignableFrom(TemplateType::class.java) || Serializable::class.java.isAssignableFrom(TemplateType::class.java)) {
                    templateType = bundle.get("templateType") as TemplateType?
                    if (templateType == null) {
                        throw IllegalArgumentException("Argument \"templateType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        TemplateType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"templateType\" is missing and does not have an android:defaultValue")
            }
            return RegularChannelFragmentArgs(channelId, templateType)
        }
    }
}
