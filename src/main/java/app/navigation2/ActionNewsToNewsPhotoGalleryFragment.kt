/*
 * Describes the navigation action from a news screen to the photo gallery. It packs title,
 * dateLabel and photoAlbum into a Bundle for the target screen and gives the action id through
 * b(); equals and hashCode cover exactly those three values.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import r1.x_2

class ActionNewsToNewsPhotoGalleryFragment(
        val title: String,
        val dateLabel: String,
        val photoAlbum: AlbumPhotoEmbed
) : x_2 {
    override fun b() = R.id.action_newsFragment_to_newsPhotoGalleryFragment

    override fun a() = Bundle().apply {
        putString("title", title)
        putString("dateLabel", dateLabel)
        // Parcelable support is checked before Serializable, on the AlbumPhotoEmbed class, so the
        // branch taken never varies between instances.
        if (Parcelable::class.java.isAssignableFrom(AlbumPhotoEmbed::class.java)) {
            putParcelable("photoAlbum", photoAlbum as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlbumPhotoEmbed::class.java)) {
            putSerializable("photoAlbum", photoAlbum as Serializable)
        } else {
            // The exception comes when a() builds the bundle, not when the action object is
            // created.
            throw UnsupportedOperationException(AlbumPhotoEmbed::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNewsToNewsPhotoGalleryFragment) return false
        if (title != other.title) return false
        if (dateLabel != other.dateLabel) return false
        if (photoAlbum != other.photoAlbum) return false
        return true
    }

    /**
     * The fields are combined in a fixed order, title then dateLabel then photoAlbum, so swapping
     * the title and dateLabel values generally changes the hash even though each field's hash
     * stays the same.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + dateLabel.hashCode()
        result = 31 * result + photoAlbum.hashCode()
        return result
    }

    override fun toString() = "ActionNewsFragmentToNewsPhotoGalleryFragment(title=$title, dateLabel=$dateLabel, photoAlbum=$photoAlbum)"
}
