package util

import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.events.VideoFullscreenOffClickEvent
import app.events.VideoFullscreenOnClickEvent
import app.navigation2.NewsEventListener
import app.video.ads.VideoController
import kotlin.reflect.KMutableProperty1

/**
 * The app's web-view helper: dark rendering of embeds and pages, and the chrome client that lets
 * an embed's video go full screen.
 */
object WebViewHelper {
    /** Extra debug logging, read by the consent screen. */
    @JvmField
    var debugEnabled = false

    /**
     * Lets the page render dark: algorithmic darkening (the framework's setting from SDK 33, which
     * the feature check counts but webkit's setter takes only through the WebView package), else
     * the older force-dark setting.
     */
    fun enableDarkMode(webView: WebView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            webView.settings.isAlgorithmicDarkeningAllowed = true
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
    }

    /**
     * A page's full-screen video view is stored in the embed view's [property] and announced to
     * [listener]; leaving full screen is announced the same way.
     */
    fun <T : VideoController> bindEventListener(
        webView: WebView,
        listener: NewsEventListener?,
        view: T,
        property: KMutableProperty1<T, View?>
    ) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(customView: View?, callback: CustomViewCallback?) {
                property.set(view, customView)
                listener?.post(VideoFullscreenOnClickEvent(view))
            }

            override fun onHideCustomView() {
                listener?.post(VideoFullscreenOffClickEvent(view))
            }
        }
    }
}
