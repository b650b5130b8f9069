package app.webbrowser

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.obsalix.news.webview.WebViewType

/**
 * Arguments of the in-app web browser: the page, whether it sits under the news toolbar, whether
 * it is the weather page (and its city search), and the kind of web view it reports. The keys are
 * those ViewUtils.createWebBrowserFragment writes.
 */
data class WebBrowserFragmentArgs(
    val url: String,
    val applyNewsToolbarPadding: Boolean = false,
    val setWeatherClient: Boolean = false,
    val isSearchCity: Boolean = false,
    val webViewType: WebViewType = WebViewType.DEFAULT,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebBrowserFragmentArgs {
            bundle.classLoader = WebBrowserFragmentArgs::class.java.classLoader
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            return WebBrowserFragmentArgs(
                url,
                bundle.getBoolean("applyNewsToolbarPadding"),
                bundle.getBoolean("setWeatherClient"),
                bundle.getBoolean("isSearchCity"),
                bundle.getSerializable("webViewType") as WebViewType? ?: WebViewType.DEFAULT,
            )
        }
    }
}
