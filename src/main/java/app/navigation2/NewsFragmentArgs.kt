/*
 * Navigation arguments for the news screen, with a required url and a platform that defaults to
 * AUTODISCOVERY. toBundle and fromBundle convert them to and from a Bundle under the keys "url"
 * and "platform".
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable

import pl.obsalix.news.backend.pojo.NewsPlatform

import androidx.navigation.NavArgs

import java.io.Serializable

data class NewsFragmentArgs (
    val url: String,
        val platform: NewsPlatform = NewsPlatform.AUTODISCOVERY
        ) : NavArgs {

    fun toBundle(): Bundle {

        val result: Bundle = Bundle()

        result.putString("url", this.url)

        // platform is written only if NewsPlatform is Parcelable or Serializable. If it is
        // neither, the key is left out, and reading the bundle back yields AUTODISCOVERY.
        if (Parcelable::class.java.isAssignableFrom(NewsPlatform::class.java)) {
            result.putParcelable("platform", this.platform as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsPlatform::class.java)) {
            result.putSerializable("platform", this.platform as Serializable)
        }

        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsFragmentArgs {

            // Setting the class loader lets the Bundle unmarshal the stored platform object.
            val loader: ClassLoader? = NewsFragmentArgs::class.java.classLoader

            bundle.classLoader = (loader)

            var url: String
            // url is required: a missing key and a null value each throw IllegalArgumentException
            // with different messages.
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }

            // Example: a bundle holding only "url" = "a" gives NewsFragmentArgs("a",
            // AUTODISCOVERY). A present but null "platform" throws instead of falling back to the
            // default.
            var platform: NewsPlatform = NewsPlatform.AUTODISCOVERY
            if (bundle.containsKey("platform")) {
                if (Parcelable::class.java.isAssignableFrom(NewsPlatform::class.java)
                    || Serializable::class.java.isAssignableFrom(NewsPlatform::class.java)) {
                    platform = bundle.get("platform") as NewsPlatform?
                        ?: throw IllegalArgumentException("Argument \"platform\" is marked as non-null but was passed a null value.")
                } else {
                    // Reached only when the key exists but NewsPlatform can be neither parcelled
                    // nor serialized.
                    throw UnsupportedOperationException(NewsPlatform::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            return NewsFragmentArgs(url, platform)
        }
    }
}
