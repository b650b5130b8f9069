/*
 * A custom view that shows a news page in an ObservableWebView. The constructor inflates the
 * layout, checks that the web view exists and wraps both in a binding. load2 then stores the
 * config, sets the paged data, sets up the web view (dark mode, JavaScript, a "NewsInterface"
 * bridge, event listener, client) and loads the page's desktop link. getShare reads config, which
 * only load2 assigns here, so it depends on load2 having run. Of the lifecycle overrides, only
 * destroy does anything: it destroys the web view.
 */
package app.scroll

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.support2.Share as ShareData
import app.video.ads.VideoController
import app.viewbinding.PartViewBinding
import com.google.android.gms.internal.ads.yk
import com.google.android.play.core.appupdate.b_2
import com.google.common.util.concurrent.j0
import app.log.Logger
import pl.obsalix.news.R
import pl.obsalix.news.view.component.content.ObservableWebView
import app.theme.ColorParser
import util.WebViewHelper

class WebNewsView2(
    context: Context
) : BaseContentView(context, null, 0), VideoController {

    val binding: PartViewBinding

    init {
        // Inflating with attachToRoot false returns the layout root itself, not this container,
        // which the ConstraintLayout cast at construction relies on; addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.web_news_view, this, false)
        addView(view)
        val webView = b_2.e(view, R.id.webView) as ObservableWebView?
        if (webView == null) {
            val resourceName = view.resources.getResourceName(R.id.webView)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = PartViewBinding(view as ConstraintLayout, webView, 22)
        j0.d(webView)
    }

    /**
     * This value is reported unchanged as the second field of pageScrollData. It starts at 0 and
     * nothing in this class assigns it.
     */
    var webContentHeight: Float = 0f

    override fun getShare(): ShareData = ShareData(null, null, config.news.linkDesktop)
    /**
     * Reading this while videoViewHolder is still null throws NullPointerException.
     */
    override val videoView: View
        get() = videoViewHolder!!
    /**
     * This is handed to bindEventListener as a property reference, not as a value.
     */
    var videoViewHolder: View? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun load2(config: NewsContentViewConfig) {
        this.config = config
        val page = config.news
        // data
        setPagedData(
            PageData(page, null),
        )
        this.config = config
        val webView = binding.toolbar as ObservableWebView
        webView.onScrollListener = onScrollListener
        // adjust the web view when the app is in dark mode
        if (ColorParser.isDarkMode(context)) {
            WebViewHelper.enableDarkMode(webView)
        }
        // settings
        webView.settings.apply {
            // JavaScript must be on for the page to reach the object registered below under
            // "NewsInterface".
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.addJavascriptInterface(ScrollHeightBridge(this, context), "NewsInterface")
        WebViewHelper.bindEventListener(webView, config.eventListener, this, WebNewsView2::videoViewHolder)
        // client
        webView.webViewClient = yk(config.onLoadCompleted, 1)
        val url = fixFullLink(page.linkDesktop)
        Logger.log("Load url $url")
        webView.loadUrl(url)
    }

    // forces https and appends the "av" query parameter
    private fun fixFullLink(url: String): String =
        Uri.parse(url).buildUpon().scheme("https").appendQueryParameter("av", "1").build().toString()

    /**
     * Computed fresh on each read from three values: the web view's maximum scroll,
     * webContentHeight, and this view's current height.
     */
    override val pageScrollData: PageScrollData
        get() = PageScrollData(
            (binding.toolbar as ObservableWebView).maxScrollY.toFloat(),
            webContentHeight,
            height.toFloat(),
        )

    /**
     * pause, resume, onHide and setLifecycle are all no-ops, so the web view keeps running until
     * destroy.
     */
    override fun pause() {}

    override fun resume() {}

    fun onHide() {}

    override fun setLifecycle(lifecycle: Lifecycle) {}

    override fun destroy() {
        (binding.toolbar as ObservableWebView).destroy()
    }
}
