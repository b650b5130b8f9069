/*
 * Describes the action that opens the photo gallery from within the gallery, carrying a title, a
 * date label and a photo album. b() returns the action's resource id, and a() writes all three
 * into a new Bundle under their own names. Equality checks title, then dateLabel, then photoAlbum,
 * and hashCode folds the same three in that order with the factor 31.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import r1.x_2

class ActionNewsPhotoGalleryFragmentToNewsPhotoGalleryFragment(
  val title: String,
  val dateLabel: String,
  val photoAlbum: AlbumPhotoEmbed,
) : x_2 {
  // Navigation action id
  override fun b(): Int = R.id.action_newsPhotoGalleryFragment_to_newsPhotoGalleryFragment

  // Navigation arguments
  override fun a(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("dateLabel", this.dateLabel)
    // Unlike the other actions here, this one fails rather than dropping the value. photoAlbum is
    // written as a Parcelable or a Serializable, and if its class is neither, a() throws
    // UnsupportedOperationException, so no Bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(AlbumPhotoEmbed::class.java)) {
        result.putParcelable("photoAlbum", this.photoAlbum as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AlbumPhotoEmbed::class.java)) {
        result.putSerializable("photoAlbum", this.photoAlbum as Serializable)
    } else {
        throw UnsupportedOperationException(AlbumPhotoEmbed::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNewsPhotoGalleryFragmentToNewsPhotoGalleryFragment) return false
    if (title != other.title) return false
    if (dateLabel != other.dateLabel) return false
    if (photoAlbum != other.photoAlbum) return false
    return true
  }

  override fun hashCode(): Int {
    // For example, a title of "a" (hash 97) gives 97, then 31*97 + hash(dateLabel), and then that
    // result times 31 plus hash(photoAlbum).
    var result = title.hashCode()
    result = 31 * result + dateLabel.hashCode()
    result = 31 * result + photoAlbum.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionNewsPhotoGalleryFragmentToNewsPhotoGalleryFragment(title=$title, dateLabel=$dateLabel, photoAlbum=$photoAlbum)"
  }
}
