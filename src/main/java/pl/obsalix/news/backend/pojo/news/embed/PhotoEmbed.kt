/*
 * Parcelable photo embed carrying a title, description, source, attachment id and an optional link
 * URL, written as five strings in field order.
 */
package pl.obsalix.news.backend.pojo.news.embed

import app.callbacks2.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable
import app.embed2.Embed

data class PhotoEmbed(
    val title: String,
    val description: String,
    val source: String,
    val attachmentId: String,
    val linkUrl: String?
) : Embed(), Parcelable {

    companion object {
        // Shared creator; the index selects the type it reads
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoEmbed> =
            ParcelCreatorFactory(20) as Parcelable.Creator<PhotoEmbed>
    }

    /**
     * Reads must take the strings back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(source)
        dest.writeString(attachmentId)
        // linkUrl may be null, and Parcel.writeString accepts null for a missing link.
        dest.writeString(linkUrl)
    }

    override fun describeContents() = 0
}
