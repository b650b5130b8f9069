/*
 * Shows an embedded YouTube player for an article attachment, together with a caption block and an
 * image whose visibility depends on consent. The init block inflates the layout, builds the
 * binding and starts the player; the ready callback stores the player and replays any attachment
 * that setData has already stored, so setData may come before or after the player is ready.
 * Fullscreen goes through showCustomView and attachPlayer, which take the player view out of its
 * frame and put it back, each posting a matching event. Both lifecycle and eventListener are
 * lateinit, so setLifecycle must run before attach or destroy, and setData must run before any
 * fullscreen call.
 */
package pl.obsalix.news.view.component.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle

import app.callbacks.DispatchingSupplier

import bf.PlayerReadyCallback

import com.google.android.play.core.appupdate.b_2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import app.attachment.ArticleAttachment

import app.video.ads.VideoController

import app.viewbinding.PhotoNewsCardBinding

import app.navigation2.NewsEventListener

import app.events.VideoFullscreenOffClickEvent
import app.events.VideoFullscreenOnClickEvent

import org.json.JSONObject

import pl.obsalix.news.R
import pl.obsalix.news.view.component.HorizontalBarOnlyCenterLine
import pl.obsalix.news.view.component.HorizontalBarWithCenterLineView
import pl.obsalix.news.view.component.PhotoDescriptionView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

import app.dispatch3.CallbackHolder

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import app.log.Logger

import ye.FullscreenVideo

class YoutubeVideoEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), FullscreenVideo, VideoController {

    /**
     * Stays null until the ready callback fires. Every player call goes through ?., so a playVideo
     * call before that point skips playback but still sets the caption and visibilities.
     */
    var player: YouTubePlayer? = null
    private var video: ArticleAttachment? = null

    private lateinit var lifecycle: Lifecycle

    lateinit var eventListener: NewsEventListener

    private val binding: PhotoNewsCardBinding

    /**
     * Set by showCustomView. While it is set, videoView returns it in place of the player view.
     */
    private var customView: View? = null

    /**
     * Leaving fullscreen posts the off event, then adds the YouTubePlayerView held in
     * captionLayout back into overlayLayout, undoing the removal in showCustomView.
     */
    override fun attachPlayer() {
        eventListener.post(VideoFullscreenOffClickEvent(this@YoutubeVideoEmbedView))
        (binding.overlayLayout as FrameLayout).addView(binding.captionLayout as YouTubePlayerView)
    }

    /**
     * A View can have only one parent, so the player view must leave overlayLayout before any
     * other container can take it. The fullscreen-on event is posted after that removal.
     */
    override fun showCustomView(view: View, closeListener: () -> Unit) {
        customView = view
        (binding.overlayLayout as FrameLayout).removeView(binding.captionLayout as YouTubePlayerView)
        eventListener.post(VideoFullscreenOnClickEvent(this@YoutubeVideoEmbedView))
    }

    override fun onCustomViewHidden() {
        //nothing to do
    }

    fun playVideo(video: ArticleAttachment) {
        // The id is the last path segment of the source id. A path of /embed/abc123 gives the
        // segments [embed, abc123] and the id abc123. With no segment the id is null, and
        // videoId!! below throws once a player exists.
        val videoIdList = Uri.parse(video.getSourceId()).pathSegments
        val videoId: String? = videoIdList.lastOrNull()
        val description = video.description
        val title = video.title

        Logger.tree.d("play video: ${video.getSourceId()}, $videoId")
        (binding.contentGroup as ImageView).visibility = if (video.hasConsent) View.VISIBLE else View.GONE

        // An inline video without consent is loaded, which starts playback. Every other case is
        // cued, so the video is ready but does not play.
        if (video.isInline && video.hasConsent.not()) {
            player?.loadVideo(videoId!!, 0f)
        } else {
            player?.cueVideo(videoId!!, 0f)
        }

        // Shown only when isAllowed is false and some text is non-blank. With isAllowed false, a
        // null title and description "Text", the group is VISIBLE; with isAllowed true it is GONE
        // whatever the text.
        val isVisible = video.isAllowed.not() && (
                (title.isNullOrBlank().not()) || (description.isNullOrBlank().not()))
        (binding.imageView as Group).visibility = if (isVisible) View.VISIBLE else View.GONE
        (binding.photoDescription as PhotoDescriptionView).setCaption(title, description)
    }

    init {
        // The video is null until setData, so a player that becomes ready first does nothing more;
        // setData then plays the video itself.
        val playerReadyCallback = PlayerReadyCallback { youTubePlayer ->
            player = youTubePlayer
            video?.let { playVideo(it) }
        }
        // Inflating with attachToRoot false returns the layout's own root, which the
        // ConstraintLayout cast for the binding needs. addView then attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.youtube_video_embed_view, this, false)
        addView(view)
        // Ends construction with the resource name of the first required id whose b_2.e result is
        // null.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val description = b_2.e(view, R.id.description) as PhotoDescriptionView? ?: missingView(R.id.description)
        val group = b_2.e(view, R.id.descriptionAndBarsGroup) as Group? ?: missingView(R.id.descriptionAndBarsGroup)
        // These two results are not kept. The lines only make construction fail when either view
        // is absent.
        b_2.e(view, R.id.horizontalBarCenterLine) as HorizontalBarOnlyCenterLine? ?: missingView(R.id.horizontalBarCenterLine)
        b_2.e(view, R.id.horizontalLineBottom) as HorizontalBarWithCenterLineView? ?: missingView(R.id.horizontalLineBottom)
        val playerFrame = b_2.e(view, R.id.playerFrame) as FrameLayout? ?: missingView(R.id.playerFrame)
        val playerView = b_2.e(view, R.id.playerView) as YouTubePlayerView? ?: missingView(R.id.playerView)
        val videoBlockView = b_2.e(view, R.id.videoBlockView) as ImageView? ?: missingView(R.id.videoBlockView)
        binding = PhotoNewsCardBinding(view as ConstraintLayout, description, group, playerFrame, playerView, videoBlockView, 6)

        // controls(1) and fullscreen(1) turn on the player controls and the fullscreen button;
        // origin sets the iframe's origin parameter.
        val options = IFramePlayerOptions.Builder().apply {
            origin("https://www.news-portal.example/")
            controls(1)
            fullscreen(1)
        }
        val ob = options.build()
        // With true, the player view handles network events itself. The callback above receives
        // the player once it is ready.
        playerView.initialize(playerReadyCallback, true, ob)
        playerView.addFullscreenListener(this@YoutubeVideoEmbedView)
    }

    /**
     * Needs setLifecycle to have run. The observer is removed before release so that the lifecycle
     * no longer drives a released player view.
     */
    override fun destroy() {
        lifecycle.removeObserver(binding.captionLayout as YouTubePlayerView)
        (binding.captionLayout as YouTubePlayerView).release()
    }

    override val videoView: View get() = customView ?: binding.captionLayout as YouTubePlayerView

    override fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    /**
     * The observer is added on attach and removed on detach, so the player view follows the
     * lifecycle only while this view is in a window. setLifecycle must have run before the first
     * attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycle.addObserver(binding.captionLayout as YouTubePlayerView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycle.removeObserver(binding.captionLayout as YouTubePlayerView)
    }

    /**
     * Takes the video to play; it is cued or loaded once the player is ready.
     */
    fun setData(listener: NewsEventListener, video: ArticleAttachment) {
        // attachPlayer and showCustomView read eventListener, which is lateinit, so they throw
        // until this has run once.
        eventListener = listener
        this.video = video
        playVideo(video)
    }
}
