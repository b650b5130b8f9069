/*
 * Holds a photo album read from XML, with an optional title and an optional photo list, and turns
 * it into an AlbumPhotoEmbed. processAndValidate drops photos whose own check gives a reason and
 * stores the rest back, so toEmbed and writeToParcel then see only those. It also travels as a
 * Parcel, writing the raw nullable fields and reading them back in the same order.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.embed5.BaseEmbed
import com.google.common.util.concurrent.j0
import app.embed2.Embed
import app.log.Logger
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

@Keep
internal data class AAlbumPhotoEmbedV2(
    @field:Element(name = "title", required = false)
    @param:Element(name = "title")
    private val rawTitle: String? = null,
    @field:ElementList(name = "photos", required = false)
    @param:ElementList(name = "photos")
    private var rawPhotos: List<APhotoEmbedV2>? = null
) : BaseEmbed(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AAlbumPhotoEmbedV2> = object : Parcelable.Creator<AAlbumPhotoEmbedV2> {
            override fun createFromParcel(source: Parcel): AAlbumPhotoEmbedV2 {
                // Fields are read in the order writeToParcel wrote them, with the title first.
                val title: String? = source.readString()
                // 0 marks a missing photo list, otherwise the size and the photos follow
                val photos: List<APhotoEmbedV2>? = when (source.readInt()) {
                    0 -> null
                    else -> List(source.readInt()) { APhotoEmbedV2.CREATOR.createFromParcel(source) }
                }
                return AAlbumPhotoEmbedV2(title, photos)
            }

            override fun newArray(size: Int): Array<AAlbumPhotoEmbedV2?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * A missing title becomes an empty string for the embed.
     */
    private val title: String get() = rawTitle ?: ""

    private val photos: List<APhotoEmbedV2> get() = rawPhotos ?: emptyList()

    private val count: Int get() = photos.size

    override fun processAndValidate(): String? {
        val validPhotos = ArrayList<APhotoEmbedV2>()
        // A null reason always adds the photo, and a non-null reason is logged. With three photos
        // where only the second reports a reason, two are kept.
        rawPhotos?.forEach {
            val reason: String? = it.processAndValidate()
            reason?.let {
                Logger.log("APhotoEmbed is not valid, reason [$reason]")
            } ?: validPhotos.add(it)
        }
        // Storing the filtered list also turns a null rawPhotos into an empty list.
        rawPhotos = validPhotos
        return j0.y(validPhotos, "photos")
    }

    override fun toEmbed(): Embed {
        // count is the size of the same list that is mapped here, and each mapped embed is cast to
        // PhotoEmbed.
        return AlbumPhotoEmbed(title, count, photos.map { it.toEmbed() as PhotoEmbed })
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(rawTitle)
            when (rawPhotos) {
                null -> writeInt(0)
                else -> {
                    // For two photos this writes 1, then 2, then each photo in order, while a null
                    // list writes only the 0.
                    writeInt(1)
                    rawPhotos!!.also { photos ->
                        writeInt(photos.size)
                        photos.forEach { photo ->
                            photo.writeToParcel(dest, flags)
                        }
                    }
                }
            }
        }
    }
}
