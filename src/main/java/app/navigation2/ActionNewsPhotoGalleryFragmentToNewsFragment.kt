/*
 * Describes the navigation action from the photo gallery to a news screen. b() returns the
 * action's resource id, and a() writes url and platform into a new Bundle. Equality compares both
 * fields in order, and hashCode combines them as 31*hash(url) + hash(platform).
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.NewsPlatform
import r1.x_2

class ActionNewsPhotoGalleryFragmentToNewsFragment(
  val url: String,
  val platform: NewsPlatform,
) : x_2 {
  // Navigation action id
  override fun b(): Int = R.id.action_newsPhotoGalleryFragment_to_newsFragment

  // Navigation arguments
  override fun a(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    // How platform is stored depends on its class: as a Parcelable first, else as a Serializable.
    // With neither, no "platform" entry is added and no error is raised.
    if (Parcelable::class.java.isAssignableFrom(NewsPlatform::class.java)) {
        result.putParcelable("platform", this.platform as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewsPlatform::class.java)) {
        result.putSerializable("platform", this.platform as Serializable)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNewsPhotoGalleryFragmentToNewsFragment) return false
    if (url != other.url) return false
    if (platform != other.platform) return false
    return true
  }

  override fun hashCode(): Int {
    var result = url.hashCode()
    result = 31 * result + platform.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionNewsPhotoGalleryFragmentToNewsFragment(url=$url, platform=$platform)"
  }
}
