/*
 * Models a photo album embed that is read from XML with an optional title and photo list, and
 * carries it across Android parcels. Validation filters the photo list in place, logging and
 * dropping each photo that reports a reason, so later reads of photos, count and the parcel see
 * only the kept photos. The parcel writer and createFromParcel must keep the same field order.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed

import app.log.Logger

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.common.util.concurrent.j0 as h

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList

import app.embed5.BaseEmbed

@Keep
data class AAlbumPhotoEmbed(
    @field:Element(name = "title", required = false)
    @param:Element(name = "title")
    private val rawTitle: String? = null,
    @field:ElementList(name = "photos", required = false)
    @param:ElementList(name = "photos")
    private var rawPhotos: MutableList<APhotoEmbed>? = null
) : BaseEmbed(), Parcelable {

    /**
     * A missing title or photo list reads as empty rather than null.
     */
    val title: String
        get() = rawTitle.orEmpty()

    val photos: List<APhotoEmbed>
        get() = rawPhotos.orEmpty()

    val count
        get() = photos.count()

    override fun processAndValidate(): String? {
        // Invalid photos are logged and dropped
        val validatedPhotos = rawPhotos.orEmpty().mapNotNull {
            // A non-null reason rejects the photo: the labelled return yields null from the
            // mapNotNull lambda, so the photo is dropped, and otherwise the photo itself is kept.
            it.processAndValidate()?.let { reason ->
                Logger.log("APhotoEmbed is not valid, reason [$reason]")
                return@mapNotNull null
            }
            it
        }
        // This also replaces a null list, so after this call rawPhotos is never null; for example,
        // three photos with one rejected leave two.
        rawPhotos = validatedPhotos.toMutableList()
        return h.y(validatedPhotos, "photos")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawTitle)
        rawPhotos?.also {
            // A flag of 1 and then the size come before the photos, while a flag of 0 alone marks
            // a null list, which createFromParcel reads back as null.
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { photo -> photo.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AAlbumPhotoEmbed> {
        override fun createFromParcel(parcel: Parcel): AAlbumPhotoEmbed {
            val rawTitle = parcel.readString()
            val rawPhotos = if (parcel.readInt() != 0) {
                MutableList(parcel.readInt()) { APhotoEmbed.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }
            return AAlbumPhotoEmbed(rawTitle, rawPhotos)
        }

        override fun newArray(size: Int): Array<AAlbumPhotoEmbed?> = arrayOfNulls(size)
    }
}
