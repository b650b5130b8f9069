/*
 * Holds a photo embed parsed by Simple XML from a "photo" element in which every child is
 * optional, and lets it travel between Android components as a Parcelable. The private nullable
 * fields keep exactly what was parsed. The public getters turn missing text into an empty string,
 * but attachmentId uses a non-null assertion, so processAndValidate should run before it is read.
 * writeToParcel and CREATOR depend on the same order of the seven fields.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import app.embed5.BaseEmbed
import com.google.common.util.concurrent.x as validateRequired

@Root(name = "photo")
data class APhotoEmbed(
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

    @field:Element(name = "sourceOrigin", required = false)
    @param:Element(name = "sourceOrigin")
    val sourceOrigin: String? = null,

    @field:Element(name = "attachmentId", required = false)
    @param:Element(name = "attachmentId")
    private val rawAttachmentId: String? = null,

    @field:Element(name = "linkUrl", required = false)
    @param:Element(name = "linkUrl")
    val linkUrl: String? = null,
) : BaseEmbed(), Parcelable {
    /**
     * Throws NullPointerException when the attachmentId element was absent, so this is only usable
     * for an embed whose validation reported nothing about attachmentId.
     */
    val attachmentId: String
        get() = rawAttachmentId!!
    /**
     * A missing title, description, author or source reads as an empty string, never as null.
     */
    val title: String
        get() = titleRaw ?: ""
    val description: String
        get() = descriptionRaw ?: ""
    val author: String
        get() = authorRaw ?: ""
    val source: String
        get() = rawSource ?: ""

    /**
     * attachmentId is the only field checked here; all other elements may be missing.
     */
    override fun processAndValidate(): String? = rawAttachmentId.validateRequired("attachmentId")

    override fun describeContents(): Int = 0

    /**
     * Writes the raw nullable fields, not the getters, so a missing value comes back as null after
     * a round trip instead of becoming an empty string. A new field must be added here and in
     * createFromParcel at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(titleRaw)
        dest.writeString(descriptionRaw)
        dest.writeString(authorRaw)
        dest.writeString(rawSource)
        dest.writeString(sourceOrigin)
        dest.writeString(rawAttachmentId)
        dest.writeString(linkUrl)
    }

    companion object {
        // Reads the fields in the order written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<APhotoEmbed> = object : Parcelable.Creator<APhotoEmbed> {
            // Reads seven values positionally into the constructor, so the first string becomes
            // titleRaw and the last becomes linkUrl.
            override fun createFromParcel(source: Parcel): APhotoEmbed = APhotoEmbed(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int): Array<APhotoEmbed?> = arrayOfNulls(size)
        }
    }
}
