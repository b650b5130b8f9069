/*
 * Describes one navigation action from the home screen to the news photo gallery: b() gives the
 * action id and a() packs title, dateLabel and photoAlbum into a Bundle under keys of the same
 * names. Two instances are equal, and hash alike, when all three values match.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import r1.x_2

class ActionHomeScreenToNewsPhotoGalleryFragment(
        val title: String,
        val dateLabel: String,
        val photoAlbum: AlbumPhotoEmbed
) : x_2 {
    override fun b() = R.id.action_homeScreen_to_newsPhotoGalleryFragment

    override fun a() = Bundle().apply {
        putString("title", title)
        putString("dateLabel", dateLabel)
        // The test is made on the AlbumPhotoEmbed class, not on the instance, so every call takes
        // the same branch; Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(AlbumPhotoEmbed::class.java)) {
            putParcelable("photoAlbum", photoAlbum as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlbumPhotoEmbed::class.java)) {
            putSerializable("photoAlbum", photoAlbum as Serializable)
        } else {
            // Reached only when AlbumPhotoEmbed implements neither interface, and then it fails
            // each time a() builds the bundle.
            throw UnsupportedOperationException(AlbumPhotoEmbed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHomeScreenToNewsPhotoGalleryFragment) return false
        if (title != other.title) return false
        if (dateLabel != other.dateLabel) return false
        if (photoAlbum != other.photoAlbum) return false
        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next hash: field hashes 1, 2 and 3
     * give 31*(31*1+2)+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + dateLabel.hashCode()
        result = 31 * result + photoAlbum.hashCode()
        return result
    }

    override fun toString() = "ActionHomeScreenToNewsPhotoGalleryFragment(title=$title, dateLabel=$dateLabel, photoAlbum=$photoAlbum)"
}
