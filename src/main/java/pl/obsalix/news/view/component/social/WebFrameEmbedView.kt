/*
 * A shimmer frame that shows an arbitrary web embed. Construction inflates the layout and binds
 * it. setData then builds a new WebView with JavaScript and a wide viewport, gives it an
 * EmbedWebViewClient that also receives this frame, starts loading the URL, and inserts the
 * still-invisible WebView at the bottom of the inner layout.
 */
package pl.obsalix.news.view.component.social

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import app.news.embed.NewsWebEmbed
import app.log.Logger
import pl.obsalix.news.R
import app.viewbinding.TwoLayoutBinding
import app.news.embed2.EmbedWebViewClient

class WebFrameEmbedView(context: Context, attrs: AttributeSet?) :
    ShimmerFrameLayout(context, attrs, 0) {

    val binding: TwoLayoutBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.web_frame_embed_view, this, false)
        addView(view)
        val placeholder: View = b_2.e(view, R.id.placeholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placeholder)
            )
        val layout = view as ConstraintLayout
        binding = TwoLayoutBinding(layout, placeholder, layout, 6)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setData(data: NewsWebEmbed) {
        val url = data.url
        // A new WebView is built on each call and configured before loadUrl, so the settings and
        // client are in place for the first page.
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            setBackgroundColor(context.resources.run { getColor(R.color.white, null) })
            settings.useWideViewPort = true
            // Passing this frame along with the WebView gives the client access to the host view
            // as well as the page.
            webViewClient = EmbedWebViewClient(this@WebFrameEmbedView, this, 5)
            Logger.log("Load embed html " + url)
            loadUrl(url)
            // Hidden while loading; the shimmer frame and the other children of innerLayout remain
            // what the user sees.
            visibility = INVISIBLE
        }
        // Index zero puts the WebView first among innerLayout's children, so any later siblings
        // draw on top of it.
        binding.innerLayout.addView(webView, 0)
    }
}
