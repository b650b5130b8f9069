/*
 * Builds a WebView for a social post embed once the post details arrive and starts loading it.
 * Kind 0 takes the Facebook path and any other kind takes the Instagram path. Each branch casts
 * the layout to the matching embed view, so the caller must pass that type. Both paths wrap the
 * post HTML with EmbedHtmlBuilder, load it against the platform's base URL, and add the still
 * hidden WebView at index 0 of the embed's inner layout.
 */
package app.news.embed2

import android.view.View
import android.webkit.WebView
import app.log.Logger
import app.theme.ColorParser
import util.WebViewHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.internal.ads.yk
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.facebook.pojo.FacebookPostDetails
import pl.obsalix.news.backend.api.instagram.pojo.InstagramPostDetails
import pl.obsalix.news.view.component.social.FacebookSocialEmbedView
import pl.obsalix.news.view.component.social.InstagramSocialEmbedView

class EmbedLoadCallback(
    private val layout: ShimmerFrameLayout,
    private val count: Int,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val view = layout as FacebookSocialEmbedView
                val details = p1 as FacebookPostDetails
                val webView = WebView(view.context)
                with(webView) {
                    settings.javaScriptEnabled = true
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    if (ColorParser.isDarkTheme(view.context)) {
                        WebViewHelper.enableDarkMode(this)
                    }
                    // With kind 0, onPageFinished removes the placeholder content view, shows this
                    // WebView and hides the shimmer. That is why the WebView starts out INVISIBLE
                    // below.
                    webView.webViewClient = EmbedWebViewClient(view, webView, 0)
                    WebViewHelper.bindEventListener(
                        this,
                        view.eventListener,
                        view,
                        FacebookViewProperty.viewProperty
                    )
                    // Facebook HTML is sized with the post's own width and a 0.05 factor, while
                    // Instagram uses a fixed 335 and 0.01. count comes from the constructor in
                    // both cases.
                    loadDataWithBaseURL(
                        "https://www.facebook.com",
                        EmbedHtmlBuilder.buildCenteredHtml(
                            details.html,
                            count,
                            details.width,
                            0.05F
                        ).apply {
                            Logger.debug("Load embed html $this")
                        },
                        "text/html",
                        "UTF-8",
                        null
                    )
                    // INVISIBLE keeps the WebView's layout space while it is hidden, unlike the
                    // GONE used on the Instagram path.
                    visibility = View.INVISIBLE
                }
                view.binding.innerLayout.addView(webView, 0)
            }
            else -> {
                val view = layout as InstagramSocialEmbedView
                val details = p1 as InstagramPostDetails
                with(WebView(view.context)) {
                    settings.javaScriptEnabled = true
                    isVerticalScrollBarEnabled = false
                    isHorizontalScrollBarEnabled = false
                    setBackgroundColor(context.resources.getColor(R.color.white, null))
                    // The embed view stores this WebView in its webView field, and the rest of the
                    // setup goes through that field, so the view's reference and the loaded
                    // instance are the same object.
                    view.webView = this
                    if (ColorParser.isDarkTheme(view.context)) {
                        WebViewHelper.enableDarkMode(view.webView!!)
                    }
                    view.webView!!.settings.useWideViewPort = true
                    view.webView!!.webViewClient = yk(view, 4)
                    view.webView!!.loadDataWithBaseURL(
                        "https://instagram.com",
                        EmbedHtmlBuilder.buildCenteredHtml(
                            details.html,
                            count,
                            335,
                            0.01F
                        ).apply {
                            Logger.debug("Load embed html $this")
                        },
                        "text/html",
                        "UTF-8",
                        null
                    )
                    // GONE hides the WebView without reserving any space, and this branch never
                    // makes it visible itself.
                    view.webView!!.visibility = View.GONE
                }
                view.binding.innerLayout.addView(view.webView, 0)
            }
        }
    }
}
