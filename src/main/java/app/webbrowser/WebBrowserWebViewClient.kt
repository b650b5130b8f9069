package app.webbrowser

import android.webkit.WebView
import android.webkit.WebViewClient
import pl.obsalix.news.webview.WebBrowserFragment

/**
 * The web browser's client: pages open inside the web view, and each finished page goes to
 * WebBrowserFragment.onPageFinished (shows the page, pads it under the toolbar, tracks it).
 */
open class WebBrowserWebViewClient(private val fragment: WebBrowserFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        if (fragment.view != null) WebBrowserFragment.onPageFinished(fragment, view, url)
    }
}
