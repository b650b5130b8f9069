/*
 * Holds the arguments of the web browser screen and rebuilds them from a Bundle. fromBundle
 * requires url, while pageType is optional and falls back to PageType.UNKNOWN. These keys match
 * what the pager-to-web-browser action writes. Equality and hashing use both fields.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.news.news.PageType
import androidx.navigation.NavArgs

class NewsWebBrowserFragmentArgs(
  val url: String,
  val pageType: PageType,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewsWebBrowserFragmentArgs {
      // The class loader is set first, so that the Bundle can rebuild a Parcelable or Serializable
      // pageType from the app's own classes.
      bundle.setClassLoader(NewsWebBrowserFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __pageType : PageType?
      if (bundle.containsKey("pageType")) {
        if (Parcelable::class.java.isAssignableFrom(PageType::class.java) ||
            Serializable::class.java.isAssignableFrom(PageType::class.java)) {
          // The untyped value is cast to PageType, so a value of another type throws
          // ClassCastException here.
          __pageType = bundle.get("pageType") as PageType?
        } else {
          throw UnsupportedOperationException(PageType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Only a key that is present but holds null fails; an absent key takes the default below
        // instead.
        if (__pageType == null) {
          throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // For example, a Bundle with only "url" yields pageType UNKNOWN, while one that maps
        // "pageType" to null throws.
        __pageType = PageType.UNKNOWN
      }
      return NewsWebBrowserFragmentArgs(__url, __pageType)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NewsWebBrowserFragmentArgs) return false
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
    return "NewsWebBrowserFragmentArgs(url=${url}, pageType=${pageType})"
  }
}
