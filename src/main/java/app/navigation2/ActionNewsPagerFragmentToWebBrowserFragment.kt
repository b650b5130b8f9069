/*
 * Describes the navigation action from the news pager to the web browser screen. b() gives the
 * action's resource id, and a() writes url and pageType into a new Bundle. Two actions are equal,
 * and hash alike, exactly when both url and pageType match.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.news.R
import pl.obsalix.news.news.PageType
import r1.x_2

class ActionNewsPagerFragmentToWebBrowserFragment(val url: String, val pageType: PageType) : x_2 {
  // Navigation action id
  override fun b(): Int = R.id.action_newsPagerFragment_to_webBrowserFragment

  // Navigation arguments
  override fun a(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    // pageType goes in as a Parcelable if its class implements Parcelable, otherwise as a
    // Serializable; when it is neither, the "pageType" key is not written.
    if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
        result.putParcelable("pageType", this.pageType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
        result.putSerializable("pageType", this.pageType as Serializable)
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionNewsPagerFragmentToWebBrowserFragment) return false
    if (url != other.url) return false
    if (pageType != other.pageType) return false
    return true
  }

  override fun hashCode(): Int {
    var result = url.hashCode()
    result = 31 * result + pageType.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionNewsPagerFragmentToWebBrowserFragment(url=$url, pageType=$pageType)"
  }
}
