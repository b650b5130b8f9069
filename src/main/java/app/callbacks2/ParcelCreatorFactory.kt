package app.callbacks2

import android.os.Parcel
import android.os.Parcelable
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

/**
 * A shared Parcelable creator (a merged class): kind selects the type it reads, in the order that
 * type's writeToParcel writes.
 */
class ParcelCreatorFactory(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        19 -> AlbumPhotoEmbed(
            parcel.readString()!!,
            parcel.readInt(),
            List(parcel.readInt()) { PhotoEmbed.CREATOR.createFromParcel(parcel) }
        )
        else -> PhotoEmbed(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        19 -> arrayOfNulls<AlbumPhotoEmbed>(size)
        else -> arrayOfNulls<PhotoEmbed>(size)
    } as Array<Any?>
}
