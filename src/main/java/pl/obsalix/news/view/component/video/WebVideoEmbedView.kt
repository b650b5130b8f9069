/*
 * Shows a video by loading its embed page into a JavaScript-enabled WebView inside the card
 * layout. The constructor inflates the layout, checks its children and installs the web view
 * client. setData then loads the page named by the embed's source id. destroy stops loading and
 * destroys the WebView, after which the view must not be reused. Fullscreen exit and lifecycle
 * hooks do nothing here.
 */
package pl.obsalix.news.view.component.video

import app.navigation2.NewsEventListener
import app.embed4.WebVideoData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import app.news.embed2.EmbedWebViewClient
import app.video.ads.VideoController
import app.viewbinding.PhotoNewsCardBinding

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2

import pl.obsalix.news.R
import pl.obsalix.news.view.component.HorizontalBarOnlyCenterLine

// Raised when a required child view is missing from an inflated layout
private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

/**
 * Its videoView is the whole inflated card root, not the WebView inside it.
 */
class WebVideoEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
    VideoController {
    val binding: PhotoNewsCardBinding
    var embedUrl: String? = null
    // Assigned in init, so it is non-null once construction finishes.
    var view: View? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.web_video_embed_view, this, false)
        addView(view)
        this.view = view

        // Each lookup throws a NullPointerException naming the missing resource, so construction
        // fails when the layout lacks a child.
        val horizontalBarCenterLine = b_2.e(view, R.id.horizontalBarCenterLine) as HorizontalBarOnlyCenterLine?
            ?: throw missingView(view, R.id.horizontalBarCenterLine)
        val placeholder = b_2.e(view, R.id.placeholder) as View?
            ?: throw missingView(view, R.id.placeholder)
        val playerFrame = b_2.e(view, R.id.playerFrame) as ShimmerFrameLayout?
            ?: throw missingView(view, R.id.playerFrame)
        val playerView = b_2.e(view, R.id.playerView) as WebView?
            ?: throw missingView(view, R.id.playerView)
        val videoBlockView = b_2.e(view, R.id.videoBlockView) as ImageView?
            ?: throw missingView(view, R.id.videoBlockView)
        binding = PhotoNewsCardBinding(
            view as ConstraintLayout, horizontalBarCenterLine, placeholder, playerFrame, playerView, videoBlockView
        )

        val settings: WebSettings = playerView.settings
        // Without this, scripts on the embed page do not run.
        settings.javaScriptEnabled = true

        playerView.webViewClient = EmbedWebViewClient(this, context, 6)
    }

    override fun exitFullscreen() {
    }

    // Throws if view has not been assigned yet.
    override val videoView: View get() = view!!

    override fun destroy() {
        val webView = binding.captionLayout as WebView
        // After WebView.destroy the web view must not be used again, so setData after destroy is
        // invalid.
        webView.stopLoading()
        webView.destroy()
    }

    override fun setLifecycle(lifecycle: Lifecycle) {
    }

    /**
     * Loads the video's embed page into the web view.
     */
    fun setData(listener: NewsEventListener, data: WebVideoData) {
        // The id is kept in embedUrl; if it is null, the next line throws a NullPointerException
        // before anything loads.
        embedUrl = data.embed.getSourceId()
        (binding.captionLayout as WebView).loadUrl(embedUrl!!)
    }
}
