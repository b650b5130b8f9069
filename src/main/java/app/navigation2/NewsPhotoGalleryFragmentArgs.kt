/*
 * Holds the arguments a photo gallery screen is opened with and rebuilds them from a Bundle.
 * fromBundle reads title, dateLabel and photoAlbum in that order, the same keys that the
 * gallery-to-gallery action writes. It returns an instance only when all three are present and
 * non-null. Equality, hashing and toString cover the same three fields.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import androidx.navigation.NavArgs

class NewsPhotoGalleryFragmentArgs(
  val title: String,
  val dateLabel: String,
  val photoAlbum: AlbumPhotoEmbed,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsPhotoGalleryFragmentArgs {
      // The Bundle is given this class's class loader before any read, so that a Parcelable or
      // Serializable photoAlbum can be rebuilt from the app's own classes when the Bundle is
      // unpacked.
      bundle.setClassLoader(NewsPhotoGalleryFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __dateLabel : String?
      if (bundle.containsKey("dateLabel")) {
        __dateLabel = bundle.getString("dateLabel")
        if (__dateLabel == null) {
          throw IllegalArgumentException("Argument \"dateLabel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dateLabel\" is missing and does not have an android:defaultValue")
      }
      val __photoAlbum : AlbumPhotoEmbed?
      if (bundle.containsKey("photoAlbum")) {
        // The value is fetched untyped and cast to AlbumPhotoEmbed. A stored object of another
        // type therefore makes the cast throw ClassCastException instead of
        // IllegalArgumentException.
        if (Parcelable::class.java.isAssignableFrom(AlbumPhotoEmbed::class.java) ||
            Serializable::class.java.isAssignableFrom(AlbumPhotoEmbed::class.java)) {
          __photoAlbum = bundle.get("photoAlbum") as AlbumPhotoEmbed?
        } else {
          throw UnsupportedOperationException(AlbumPhotoEmbed::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key whose value is null is rejected just like a missing key, so the returned
        // args always hold a real album.
        if (__photoAlbum == null) {
          throw IllegalArgumentException("Argument \"photoAlbum\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"photoAlbum\" is missing and does not have an android:defaultValue")
      }
      // This is reached only after all three checks have passed, so the non-null constructor
      // parameters are always satisfied.
      return NewsPhotoGalleryFragmentArgs(__title, __dateLabel, __photoAlbum)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NewsPhotoGalleryFragmentArgs) return false
    if (title != other.title) return false
    if (dateLabel != other.dateLabel) return false
    if (photoAlbum != other.photoAlbum) return false
    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + dateLabel.hashCode()
    result = 31 * result + photoAlbum.hashCode()
    return result
  }

  override fun toString(): String {
    return "NewsPhotoGalleryFragmentArgs(title=${title}, dateLabel=${dateLabel}, photoAlbum=${photoAlbum})"
  }
}
