package com.google.android.gms.internal.ads

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.WebNewsRowBinding
import com.facebook.shimmer.ShimmerFrameLayout
import pl.obsalix.news.list.type.home.area.partViewGroup.widgetwebview.WidgetWebView
import pl.obsalix.news.view.component.social.InstagramSocialEmbedView
import pl.obsalix.news.view.component.social.PinterestSocialEmbedView

/**
 * The web view client of the embeds that load their page directly, chosen by kind: 1 an article
 * shown as a web page (its content is ready once the page has loaded), 2 the home web widget, 3 the home
 * web row, 4 Instagram, 5 Pinterest. Once the page has loaded, the placeholder goes, the web view shows and the shimmer
 * stops, as EmbedWebViewClient does for the other embeds.
 */
class yk(private val target: Any?, private val kind: Int) : WebViewClient() {

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        when (kind) {
            1 -> (target as () -> Unit).invoke()

            2 -> (target as WidgetWebView).binding.run { container.visibility = View.GONE; (web as ShimmerFrameLayout).stopShimmer(); web.visibility = View.GONE }

            3 -> (target as WebNewsRowBinding).placeholder.visibility = View.GONE

            4 -> (target as InstagramSocialEmbedView).run {
                binding.innerLayout.removeView(binding.contentView)
                webView.visibility = View.VISIBLE
                hideShimmer()
            }

            5 -> (target as PinterestSocialEmbedView).run {
                (binding.layout as ConstraintLayout).removeView(binding.links)
                webView.visibility = View.VISIBLE
                hideShimmer()
            }
        }
    }
}
