/*
 * Handles navigation and page-finished events for embed WebViews according to kind. For social
 * kinds 0 to 5, a navigation is passed to c_2.q with the container's context and blocked in the
 * WebView. When the page finishes, the placeholder is swapped for the WebView and the shimmer
 * stops. For web video, only URLs other than the embed URL leave the WebView, and a finished page
 * removes the overlay. Each branch casts container to the view type for its kind. view must be the
 * loaded WebView for kinds 0 to 5 and a Context for web video navigation.
 */
package app.news.embed2

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.bumptech.glide.c_2
import com.facebook.shimmer.ShimmerFrameLayout
import pl.obsalix.news.view.component.social.FacebookSocialEmbedView
import pl.obsalix.news.view.component.social.SpotifySocialEmbedView
import pl.obsalix.news.view.component.social.TelegramSocialEmbedView
import pl.obsalix.news.view.component.social.TikTokSocialEmbedView
import pl.obsalix.news.view.component.social.TwitterSocialEmbedView
import pl.obsalix.news.view.component.social.WebFrameEmbedView
import pl.obsalix.news.view.component.video.WebVideoEmbedView

// kind: 0 Facebook, 1 Spotify, 2 Telegram, 3 TikTok, 4 Twitter, 5 web frame, otherwise web video
class EmbedWebViewClient(
    private val container: FrameLayout,
    private val view: Any,
    private val kind: Int
) : WebViewClient() {

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(
        webView: WebView,
        url: String
    ): Boolean {
        // Returning true stops the WebView from loading url itself; returning false lets it load
        // in place.
        when (kind) {
            0 -> c_2.q((container as FacebookSocialEmbedView).context, url)
            1 -> c_2.q((container as SpotifySocialEmbedView).context, url)
            2 -> c_2.q((container as TelegramSocialEmbedView).context, url)
            3 -> c_2.q((container as TikTokSocialEmbedView).context, url)
            4 -> {
                val path = Uri.parse(url).path
                // Broadcast paths stay inside the WebView: a URL whose path is /i/broadcasts/1
                // returns false.
                if (path != null && path.startsWith("/i/broadcasts")) return false
                c_2.q((container as TwitterSocialEmbedView).context, url)
            }

            5 -> c_2.q((container as WebFrameEmbedView).context, url)
            else -> {
                val embedUrl = (container as WebVideoEmbedView).embedUrl
                // A null embedUrl, or navigation to the embed URL itself, loads in place. Any
                // other URL goes to c_2.q with view as the Context.
                return if (embedUrl != null && embedUrl != url) {
                    c_2.q(view as Context, url)
                    true
                } else {
                    false
                }
            }
        }
        return true
    }

    /**
     * The default WebViewClient version of this overload forwards to the String overload, so kinds
     * other than 6 still get the handling above.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean = when(kind) {
        // Redirects also stay in the WebView here, so the embed page's own redirects are not sent
        // to c_2.q.
        6 -> {
            val embedUrl = (container as WebVideoEmbedView).embedUrl
            if (embedUrl != null && embedUrl != request.url.toString() && !request.isRedirect) {
                c_2.q(this.view as Context, request.url.toString())
                true
            } else {
                false
            }
        }
        else -> super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageFinished(
        webView: WebView,
        url: String
    ) {
        when (kind) {
            0 -> {
                // For kinds 0 to 5 the WebView made visible is the constructor's view, not the
                // webView parameter. The two must be the same instance for the loaded page to
                // appear.
                super.onPageFinished(webView, url)
                (container as FacebookSocialEmbedView).run {
                    binding.innerLayout.removeView(binding.contentView)
                    (view as WebView).visibility = View.VISIBLE
                    hideShimmer()
                }
            }

            1 -> {
                super.onPageFinished(webView, url)
                (container as SpotifySocialEmbedView).run {
                    binding.innerLayout.removeView(binding.contentView)
                    (view as WebView).visibility = View.VISIBLE
                    hideShimmer()
                }
            }

            2 -> {
                super.onPageFinished(webView, url)
                (container as TelegramSocialEmbedView).run {
                    binding.innerLayout.removeView(binding.contentView)
                    (view as WebView).visibility = View.VISIBLE
                    hideShimmer()
                }
            }

            3 -> {
                super.onPageFinished(webView, url)
                (container as TikTokSocialEmbedView).run {
                    binding.innerLayout.removeView(binding.contentView)
                    (view as WebView).visibility = View.VISIBLE
                    hideShimmer()
                }
            }

            4 -> {
                super.onPageFinished(webView, url)
                (container as TwitterSocialEmbedView).run {
                    binding.innerLayout.removeView(binding.contentView)
                    (view as WebView).visibility = View.VISIBLE
                    hideShimmer()
                }
            }

            5 -> {
                super.onPageFinished(webView, url)
                (container as WebFrameEmbedView).run {
                    binding.innerLayout.removeView(binding.contentView)
                    (view as WebView).visibility = View.VISIBLE
                    hideShimmer()
                }
            }

            else -> {
                // contentGroup must be a ShimmerFrameLayout. This branch leaves the WebView's
                // visibility unchanged.
                super.onPageFinished(webView, url)
                (container as WebVideoEmbedView).run {
                    (binding.contentGroup as ShimmerFrameLayout).removeView(binding.overlayLayout)
                    (binding.contentGroup as ShimmerFrameLayout).hideShimmer()
                }
            }
        }
    }
}
