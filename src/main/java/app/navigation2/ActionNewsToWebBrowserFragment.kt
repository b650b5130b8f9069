/*
 * Describes the navigation action from a news screen to the web browser screen. a() carries url
 * and pageType in a Bundle, and equality and hashing use both values.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.news.R
import pl.obsalix.news.news.PageType
import r1.x_2

class ActionNewsToWebBrowserFragment(
        val url: String,
        val pageType: PageType
) : x_2 {
    override fun b() = R.id.action_newsFragment_to_webBrowserFragment

    override fun a() = Bundle().apply {
        putString("url", url)
        // pageType is written as Parcelable if PageType implements it, and otherwise as
        // Serializable. The choice rests on the PageType class, not on the instance.
        if (Parcelable::class.java.isAssignableFrom(PageType::class.java)) {
            putParcelable("pageType", this@ActionNewsToWebBrowserFragment.pageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageType::class.java)) {
            putSerializable("pageType", this@ActionNewsToWebBrowserFragment.pageType as Serializable)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNewsToWebBrowserFragment) return false
        if (url != other.url) return false
        if (pageType != other.pageType) return false
        return true
    }

    /**
     * With a url hash of 10 and a pageType hash of 5, the result is 31*10+5 = 315.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + pageType.hashCode()
        return result
    }

    override fun toString() = "ActionNewsFragmentToWebBrowserFragment(url=$url, pageType=$pageType)"
}
