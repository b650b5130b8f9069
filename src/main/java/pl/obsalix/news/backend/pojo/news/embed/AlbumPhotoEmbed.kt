/*
 * Parcelable album embed holding a title, a count and a list of photo embeds, all written to a
 * Parcel in a fixed order.
 */
package pl.obsalix.news.backend.pojo.news.embed

import app.callbacks2.ParcelCreatorFactory
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.embed2.Embed

@Keep
data class AlbumPhotoEmbed(
    val title: String,
    val count: Int,
    var photos: List<PhotoEmbed>
) : Embed(), Parcelable {

    companion object {
        // Shared creator; the index selects the type it reads
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AlbumPhotoEmbed> =
            ParcelCreatorFactory(19) as Parcelable.Creator<AlbumPhotoEmbed>
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // count is written as stored; nothing here ties it to photos.size.
        dest.writeInt(count)
        // The size goes before the photo records so a reader knows how many five-string entries
        // follow.
        dest.writeInt(photos.size)
        photos.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0
}
