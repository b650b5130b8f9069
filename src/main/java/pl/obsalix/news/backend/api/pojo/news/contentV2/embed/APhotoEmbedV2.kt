/*
 * Reads a photo element into nullable raw fields and converts it to a PhotoEmbed, with title,
 * description and source falling back to empty strings when absent. attachmentId has no fallback,
 * so toEmbed throws NullPointerException if it was missing, and processAndValidate looks only at
 * that field. The class is also Parcelable: writeToParcel stores the six raw values and CREATOR
 * rebuilds the object from them in the same order.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed

import android.os.Parcel
import android.os.Parcelable
import app.embed2.Embed
import app.embed5.BaseEmbed
import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

@Root(name = "photo")
internal data class APhotoEmbedV2(
        @field:Element(name = "title", required = false)
        @param:Element(name = "title")
        private val titleRaw: String? = null,
        @field:Element(name = "description", required = false)
        @param:Element(name = "description")
        private val descriptionRaw: String? = null,
        @field:Element(name = "author", required = false)
        @param:Element(name = "author")
        private val authorRaw: String? = null,
        @field:Element(name = "source", required = false)
        @param:Element(name = "source")
        private val rawSource: String? = null,
        @field:Element(name = "attachmentId", required = false)
        @param:Element(name = "attachmentId")
        private val rawAttachmentId: String? = null,
        @field:Element(name = "linkUrl", required = false)
        @param:Element(name = "linkUrl")
        private val linkUrl: String? = null
) : BaseEmbed(), Parcelable {

    private val title: String
        get() = titleRaw.orEmpty()

    private val description: String
        get() = descriptionRaw.orEmpty()

    private val source: String
        get() = rawSource.orEmpty()

    /**
     * Asserts non-null, unlike the three getters above it, which use orEmpty.
     */
    private val attachmentId: String
        get() = rawAttachmentId!!

    override fun processAndValidate() =
            j0.x(rawAttachmentId, "attachmentId")

    override fun toEmbed(): Embed =
            PhotoEmbed(title, description, source, attachmentId, linkUrl)

    //region Parcelable implementation
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Writes the raw nullable values, so nulls survive the round trip. This order must match
        // the positional arguments in createFromParcel.
        writeString(titleRaw)
        writeString(descriptionRaw)
        writeString(authorRaw)
        writeString(rawSource)
        writeString(rawAttachmentId)
        writeString(linkUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<APhotoEmbedV2> = object : Parcelable.Creator<APhotoEmbedV2> {
            // Reads back title, description, author, source, attachmentId and linkUrl in the order
            // writeToParcel wrote them; reordering either side swaps fields.
            override fun createFromParcel(parcel: Parcel) = APhotoEmbedV2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<APhotoEmbedV2>(size)
        }
    }
    //endregion
}
