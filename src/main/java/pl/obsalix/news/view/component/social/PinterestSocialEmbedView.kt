/*
 * A shimmer frame that inflates the Pinterest layout, checks that both the placeholder and the
 * WebView exist, and binds them in a WebBinding. setData pulls a URL from the embed and hands the
 * page load to ViewReadyListener instead of loading at once.
 */
package pl.obsalix.news.view.component.social

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import app.social.SocialEmbed
import app.social.UrlSocialData
import app.viewbinding.WebBinding
import viewtree.ViewReadyListener

class PinterestSocialEmbedView(context: Context, attrs: AttributeSet?) :
    ShimmerFrameLayout(context, attrs, 0) {

    val binding: WebBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.pinterest_social_embed_view, this, false)
        addView(view)
        val placeholder: View = b_2.e(view, R.id.placeholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placeholder)
            )
        val layout = view as ConstraintLayout
        // The WebView is required just like the placeholder: if it is missing, construction throws
        // with its resource name.
        val webView: WebView = b_2.e(view, R.id.webView) as WebView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.webView)
            )
        binding = WebBinding(layout, placeholder, layout, webView)
    }

    fun setData(data: SocialEmbed) {
        // Only UrlSocialData is accepted; any other payload type fails this cast with a
        // ClassCastException.
        val webUrl = (data.data as UrlSocialData).url

        val root: ConstraintLayout = binding.container as ConstraintLayout
        // The load is wrapped in a Runnable so ViewReadyListener decides when it runs against the
        // root container.
        val loadAction = Runnable { (binding.webView as WebView).loadUrl(webUrl) }
        ViewReadyListener(root, loadAction)
    }
}
