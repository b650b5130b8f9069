/*
 * Shows an inline video card with playback controls, ads tracking and an ads-aware player. The
 * constructor inflates the card and its controls, checks that every required child exists, builds
 * the player with a media source factory wired for local ad insertion, and registers the stream
 * tracker's and the player event listeners. setEmbed must run before any method that reads data or
 * eventListener, and setLifecycle before the view is attached, detached or destroyed, because all
 * of these are lateinit. Attach and detach pair the lifecycle handler's registration, resume feeds
 * program data to the tracker, and destroy detaches listeners and releases every ads holder before
 * its last player call.
 */
package pl.obsalix.news.view.component.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.n_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.play.core.appupdate.b_2

import app.attachment.ArticleAttachment
import com.google.android.exoplayer2.util.Assertions
import app.codec.ConfigBuilder
import app.news.embed2.CallbackAdapter
import app.events.PageViewListener
import app.events.VideoFullscreenOffClickEvent
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import app.log.Logger
import media.MediaLoader
import media.MediaLoaderFactory
import app.navigation2.NewsEventListener
import ads.LifecycleEventHandler
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import app.dispatch2.TaskRunnable
import ads.tracking.AdsLoadState
import ads.tracking.EventProgramData
import ads.tracking.StreamEventTracker
import util.CoroutineStarter
import app.video.ads.AdErrorHandler
import app.video.ads.AdEventHandler
import app.video.ads.ClickListener
import app.video.ads.PlayerEventListener
import app.video.ads.VideoController
import app.viewbinding.PhotoNewsCardBinding

import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.AttachmentType
import pl.obsalix.news.view.component.HorizontalBarOnlyCenterLine
import pl.obsalix.news.view.component.HorizontalBarWithCenterLineView
import pl.obsalix.news.view.component.PhotoDescriptionView
import pl.obsalix.news.view.component.VideoSecondsTextView
import pl.obsalix.news.view.component.image.AttachmentImageView

// Raised when a required child view is missing from an inflated layout
private fun missingView(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

/**
 * Implements VideoController, so shared code can ask for its videoView, fullscreen exit and
 * teardown. It also implements PageViewListener, so page visibility arrives as resume and pause.
 */
class ObsalixVideoEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_FLAGS), VideoController, PageViewListener, LifecycleObserver {
    companion object {
        /**
         * Passed to FrameLayout as the default style attribute; 0 means no default style is looked
         * up.
         */
        const val DEFAULT_FLAGS: Int = 0
    }

    val binding: PhotoNewsCardBinding
    val controlsBinding: PhotoNewsCardBinding
    // Set only by setEmbed; updateDurationVisibility, onAttachedToWindow and resume read it and
    // throw UninitializedPropertyAccessException while it is unset.
    lateinit var data: ArticleAttachment
    val mediaLoader: MediaLoader
    val streamTracker: StreamEventTracker
    val lifecycleHandler: LifecycleEventHandler = LifecycleEventHandler(this, 2)
    // Must be supplied through setLifecycle first, since onAttachedToWindow, onDetachedFromWindow
    // and destroy all dereference it.
    private lateinit var lifecycle: Lifecycle
    // Removed from this view's queue in pause and destroy, so a pending post of it cannot run
    // after the page is hidden or torn down.
    val hideControlsRunnable: Runnable = TaskRunnable(this, 8)

    override fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    lateinit var player: g0_2
    var isFullscreen: Boolean = false
    lateinit var eventListener: NewsEventListener

    init {
        // init views
        val view: View = LayoutInflater.from(context).inflate(R.layout.obsalix_video_embed_view, this, false)
        addView(view)
        // Each lookup throws a NullPointerException naming the resource when the layout lacks that
        // child, so a layout edit fails at construction instead of later.
        val description = b_2.e(view, R.id.description) as PhotoDescriptionView?
            ?: throw missingView(view, R.id.description)
        val descriptionAndBarsGroup = b_2.e(view, R.id.descriptionAndBarsGroup) as Group?
            ?: throw missingView(view, R.id.descriptionAndBarsGroup)
        // The result is discarded; the lookup only enforces that the child exists.
        b_2.e(view, R.id.horizontalBarCenterLine) as HorizontalBarOnlyCenterLine?
            ?: throw missingView(view, R.id.horizontalBarCenterLine)
        b_2.e(view, R.id.horizontalLineBottom) as HorizontalBarWithCenterLineView?
            ?: throw missingView(view, R.id.horizontalLineBottom)
        val playerFrame = b_2.e(view, R.id.playerFrame) as FrameLayout?
            ?: throw missingView(view, R.id.playerFrame)
        val playerView = b_2.e(view, R.id.playerView) as PlayerView?
            ?: throw missingView(view, R.id.playerView)
        val videoBlockView = b_2.e(view, R.id.videoBlockView) as ImageView?
            ?: throw missingView(view, R.id.videoBlockView)
        // Later code casts captionLayout to PlayerView and overlayLayout to FrameLayout, so these
        // fields must keep holding those views.
        binding = PhotoNewsCardBinding(
            view as ConstraintLayout, description, descriptionAndBarsGroup, playerFrame, playerView, videoBlockView, 1
        )

        val controlsView: View = findViewById(R.id.playbackControlView)
        val durationViews = b_2.e(controlsView, R.id.durationViews) as LinearLayout?
            ?: throw missingView(controlsView, R.id.durationViews)
        b_2.e(controlsView, R.id.exo_duration) as VideoSecondsTextView?
            ?: throw missingView(controlsView, R.id.exo_duration)
        val fullscreenButton = b_2.e(controlsView, R.id.exo_fullscreen) as ImageView?
            ?: throw missingView(controlsView, R.id.exo_fullscreen)
        val pauseButton = b_2.e(controlsView, R.id.exo_pause) as ImageView?
            ?: throw missingView(controlsView, R.id.exo_pause)
        val playButton = b_2.e(controlsView, R.id.exo_play) as ImageView?
            ?: throw missingView(controlsView, R.id.exo_play)
        b_2.e(controlsView, R.id.exo_position) as VideoSecondsTextView?
            ?: throw missingView(controlsView, R.id.exo_position)
        b_2.e(controlsView, R.id.exo_progress) as DefaultTimeBar?
            ?: throw missingView(controlsView, R.id.exo_progress)
        val firstFrameOverlay = b_2.e(controlsView, R.id.firstFrameOverlay) as AttachmentImageView?
            ?: throw missingView(controlsView, R.id.firstFrameOverlay)
        val gradient = b_2.e(controlsView, R.id.gradient) as View?
            ?: throw missingView(controlsView, R.id.gradient)
        val muteButton = b_2.e(controlsView, R.id.muteBtn) as AppCompatImageView?
            ?: throw missingView(controlsView, R.id.muteBtn)
        // Later code casts imageView to AttachmentImageView, captionLayout to AppCompatImageView
        // and photoDescription to LinearLayout, so the argument order here must keep those types
        // in those fields.
        controlsBinding = PhotoNewsCardBinding(
            controlsView as ConstraintLayout, durationViews, fullscreenButton, pauseButton, playButton,
            firstFrameOverlay, gradient, muteButton
        )

        // init ads tracking
        val applicationContext: Context = context.applicationContext
        val config = ConfigBuilder(12)
        val adEventHandler = AdEventHandler(this)
        val adErrorHandler = AdErrorHandler(this)
        val factory: MediaLoaderFactory = MediaLoaderFactory(adErrorHandler, adEventHandler)
        mediaLoader = MediaLoader(applicationContext, factory, config)
        streamTracker = StreamEventTracker(context, null)

        // view listeners
        val fullscreenButtonListener = ClickListener(this, 0)
        val playButtonListener = ClickListener(this, 1)
        val pauseButtonListener = ClickListener(this, 2)
        val muteButtonListener = ClickListener(this, 3)
        fullscreenButton.setOnClickListener(fullscreenButtonListener)
        playButton.setOnClickListener(playButtonListener)
        pauseButton.setOnClickListener(pauseButtonListener)
        muteButton.setOnClickListener(muteButtonListener)

        // init player
        val loader = DefaultMediaSourceFactory(DefaultDataSource.Factory(context), DefaultExtractorsFactory())
        // The ads loader provider is a callback tied to this view, and the PlayerView hosts any ad
        // UI the loader shows.
        loader.setLocalAdInsertionComponents(CallbackAdapter(this, 6), playerView)
        val builder = q_2(context)
        Assertions.checkState(!builder.s)
        builder.i = true
        Assertions.checkState(!builder.s)
        builder.d = n_2(loader, 0)
        player = builder.a()
        // Binding lets the view's controller drive this player and render its video.
        playerView.player = player
        // 1 is PlayerView's SHOW_BUFFERING_WHEN_PLAYING, so the buffering spinner shows only while
        // playback is intended.
        playerView.setShowBuffering(1)

        // init player listener
        val analytics = player.H
        val playerListener = streamTracker.playerListener
        // destroy removes this same listener instance, so the tracker stops getting events before
        // it is destroyed.
        analytics.listeners.add(playerListener)
        val playerEventListener = PlayerEventListener(this)
        player.B.add(playerEventListener)
        // Keeps the playback controls available while an ad is playing.
        playerView.setControllerHideDuringAds(false)
    }

    /**
     * Takes the card's video: the still from its attachment id and, when its stream address is
     * known (resolvedUrl, else the embed address), the player's media.
     */
    fun setEmbed(attachment: ArticleAttachment, listener: NewsEventListener) {
        data = attachment
        eventListener = listener
        (controlsBinding.imageView as AttachmentImageView).setImage(attachment.attachmentId, null)
        (attachment.resolvedUrl ?: attachment.embedApiUrl)?.let { url ->
            player.setMediaItem(MediaItem.fromUri(url))
            // With neither address present, nothing is prepared and any earlier media item stays
            // set.
            player.prepare()
        }
    }

    fun updateMuteIcon() {
        val muteIcon = controlsBinding.captionLayout as AppCompatImageView
        player.x0()
        // Exactly 0f selects the sound-off icon; any other value, even 0.01f, selects sound-on.
        muteIcon.setImageResource(
            if (player.q0 == 0f) R.drawable.ic_sound_off else R.drawable.ic_sound_on
        )
    }

    fun updateDurationVisibility(durationVisibility: Boolean?) {
        // A null argument defers to the attachment: HLS hides the duration row, every other type
        // shows it. A non-null argument wins, so null with HLS gives GONE, and true gives VISIBLE
        // for any type.
        val isVideoVisible = when (durationVisibility) {
            null -> data.type != AttachmentType.HLS
            else -> durationVisibility
        }
        (controlsBinding.photoDescription as LinearLayout).visibility = when (isVideoVisible) {
            true -> VISIBLE
            false -> GONE
        }
    }

    override fun exitFullscreen() {
        // The event is posted before the view is moved and the icon reset.
        eventListener.post(VideoFullscreenOffClickEvent(this))
        val exoPlayerView = binding.captionLayout as PlayerView
        val videoSurfaceView = binding.captionLayout as PlayerView

        (exoPlayerView.parent as? ViewGroup)?.let { parent ->
            parent.removeView(videoSurfaceView)
            Logger.tree.warn("double remove")
        }
        (binding.overlayLayout as FrameLayout).addView(videoSurfaceView)

        (controlsBinding.imageView as ImageView).setImageResource(R.drawable.ic_video_fullscreen_enter)
        isFullscreen = false
    }

    // Returns the same PlayerView that exitFullscreen moves between parents.
    override val videoView: View
        get() = binding.captionLayout as PlayerView

    override fun onAttachedToWindow() {
        Logger.tree.debug("onAttachedToWindow")
        super.onAttachedToWindow()
        // Every attach adds the handler and every detach removes it, so the pair stays balanced
        // across repeated attach cycles.
        lifecycle.addObserver(lifecycleHandler)
        val isLive = streamTracker.live
        if (isLive) {
            // Only a live stream whose attachment lacks consent reaches the p0(true) call; detach
            // calls p0(false) unconditionally.
            if (!data.hasConsent) {
                player.p0(true)
            }
        }
    }

    override fun onDetachedFromWindow() {
        Logger.tree.debug("${this.hashCode()} onDetachedFromWindow")
        super.onDetachedFromWindow()
        player.p0(false)
        lifecycle.removeObserver(lifecycleHandler)
    }

    override fun resume() {
        Logger.tree.debug("onStartPageView")

        // The source id fills both the first and the fourth argument.
        val videoData = EventProgramData(
            data.getSourceId(),
            data.title,
            data.getSourceId(),
            data.description,
            1,
            data.playbackMode,
            data.isInline
        )

        val hasAdsData = CoroutineStarter.hasAds(data)

        // Compared with equals, so repeated page views of the same video leave the tracker's
        // current session untouched and only changed content is handed over with the player.
        if (streamTracker.content != videoData) {
            streamTracker.setContent(videoData, player, hasAdsData)

            if (hasAdsData) {
                // With ads expected, a pending ad is announced through newAd; without one, content
                // is marked unplayed and INIT content events are sent.
                streamTracker.currentAd?.let { ad ->
                    streamTracker.newAd(ad)
                } ?: run {
                    streamTracker.contentPlayed = false
                    streamTracker.sendContentEvents(AdsLoadState.INIT)
                }
            }
        }
    }

    override fun pause() {
        Logger.tree.debug("onEndPageView")

        // Only the pending hide task is cancelled; the player is not touched here.
        removeCallbacks(hideControlsRunnable)
    }

    override fun destroy() {
        Logger.tree.debug("${this.hashCode()} destroy")
        removeCallbacks(hideControlsRunnable)
        lifecycle.removeObserver(this)
        val playerListener = streamTracker.playerListener
        player.x0()
        // This removes the same tracker listener instance that init added.
        player.H.listeners.remove(playerListener)
        streamTracker.destroy()

        // release the ads loader
        val holdersById = mediaLoader.holdersById
        val holdersBySource = mediaLoader.holdersBySource
        val loaderPlayer = mediaLoader.player
        // When the loader is bound to a player, that player drops the loader's listener and the
        // reference is cleared before updateCurrentHolder runs, so the update sees no player.
        if (loaderPlayer != null) {
            (loaderPlayer as g0_2).j0(mediaLoader.playerListener)
            mediaLoader.player = null
            mediaLoader.updateCurrentHolder()
        }
        mediaLoader.nextPlayer = null
        // Both maps are released and then cleared, so a second destroy finds no holders left to
        // release.
        for (holder in holdersBySource.values) {
            holder.release()
        }
        holdersBySource.clear()
        for (holder in holdersById.values) {
            holder.release()
        }
        holdersById.clear()

        player.C()
    }
}
