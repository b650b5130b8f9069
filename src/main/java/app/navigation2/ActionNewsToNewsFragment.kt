/*
 * Describes the navigation action from a news screen to another news screen. a() carries url as a
 * string and platform under the "platform" key, and equality and hashing use both values.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.NewsPlatform
import r1.x_2

class ActionNewsToNewsFragment(
        val url: String,
        val platform: NewsPlatform
) : x_2 {
    override fun b() = R.id.action_newsFragment_to_newsFragment

    override fun a() = Bundle().apply {
        putString("url", url)
        // Parcelable is tried before Serializable. The test is on the NewsPlatform class itself,
        // so the chosen branch is the same for every instance.
        if (Parcelable::class.java.isAssignableFrom(NewsPlatform::class.java)) {
            putParcelable("platform", this@ActionNewsToNewsFragment.platform as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsPlatform::class.java)) {
            putSerializable("platform", this@ActionNewsToNewsFragment.platform as Serializable)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionNewsToNewsFragment) return false
        if (url != other.url) return false
        if (platform != other.platform) return false
        return true
    }

    /**
     * With a url hash of 7 and a platform hash of 2, the result is 31*7+2 = 219.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + platform.hashCode()
        return result
    }

    override fun toString() = "ActionNewsFragmentToNewsFragment(url=$url, platform=$platform)"
}
