/*
 * Plays one reel inside a frame built from reels_view, with an error panel, a side panel holding
 * the mute button and an overlay controller with play, pause, progress and title. The constructor
 * binds every child view, failing fast if any is missing, wires the click and controller
 * listeners, builds the player and applies the stored mute preference. startPlayback and
 * detachPlayer work as a pair around the listener of reelPlayerHelper, which must be set before
 * either runs. destroy ends the cycle. onStateChanged reacts only to retryable errors at the end
 * of loading, by filling and showing the error view.
 */
package pl.obsalix.news.view.reel

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.l0_2
import androidx.constraintlayout.widget.ConstraintLayout
import audio.AudioOptions
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.play.core.appupdate.b_2
import com.google.common.util.concurrent.i0_2
import androidx.core.content.ContextCompat
import app.dispatch2.TaskRunnable
import io.reactivex.disposables.CompositeDisposable
import app.events.Destroyable2 as Destroyable
import v1.LoadState
import v1.LoadType
import v1.PlayerListener
import network.toHttpException
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.view.component.InfoView
import pl.obsalix.news.view.component.ObsalixTextView
import reel.ReelControlClickListener
import reel.ReelOutlineProvider
import reel.ReelPauseOverlayListener
import reel.ReelPlayerListener
import reel.ReelViewConfig
import app.attachment.NewsSection
import ads.tracking.EventProgramData
import ads.tracking.StreamEventTracker
import app.viewbinding.ContentBinding
import app.viewbinding.ListItemBinding
import app.viewbinding.PartViewBinding
import app.viewbinding.TitleTextBinding

class ReelView(context: Context, set: AttributeSet?) :
        FrameLayout(context, set, 0), Destroyable, PlayerListener {

    companion object {
        const val DEFAULT_STATE = 0
    }

    var reel: ReelViewConfig? = null
    var savedState: Parcelable? = null
    /**
     * Set from outside; startPlayback and detachPlayer dereference it with !!, so either throws
     * NullPointerException while it is null, including after destroy clears it.
     */
    var reelPlayerHelper: StreamEventTracker? = null
    /**
     * Disposed in destroy; a disposed CompositeDisposable disposes anything added later straight
     * away.
     */
    val playbackResources = CompositeDisposable()
    // Audio attributes handed to the player together with the audio focus flag
    val audioOptions = AudioOptions(3, 0, 1, 1, 0)
    // Pending task cancelled whenever playback is stopped
    val retryRunnable = TaskRunnable(this, 11)
    /**
     * mainBinding keeps the error view as content and the player binding as icon, and
     * sidePanelBinding keeps the mute binding as icon; onStateChanged, destroy and updateSoundIcon
     * reach these views through casts that must match this init.
     */
    lateinit var mainBinding: ListItemBinding
    lateinit var sidePanelBinding: ListItemBinding
    lateinit var controllerBinding: ContentBinding
    lateinit var player: g0_2

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.reels_view, this, false)
        addView(view)
        val errorView = b_2.e(view, R.id.errorView) as InfoView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.errorView))
        val playerView = b_2.e(view, R.id.player) as PlayerView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.player))
        val playerBinding = PartViewBinding(playerView, playerView, 20)
        mainBinding = ListItemBinding(view as FrameLayout, errorView, playerBinding, 12)

        // Searched from this view after addView, so children of the inflated layout can be found.
        val playerRoot: View = findViewById(R.id.reelPlayerView)
        val additionalPause = b_2.e(playerRoot, R.id.additionalPause) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + playerRoot.resources.getResourceName(R.id.additionalPause))
        // Presence check only: the result is dropped, but a missing exo_buffering,
        // exo_content_frame or exo_controller still aborts construction like the views that are
        // kept.
        b_2.e(playerRoot, R.id.exo_buffering) as ProgressBar?
                ?: throw NullPointerException("Missing required view with ID: " + playerRoot.resources.getResourceName(R.id.exo_buffering))
        b_2.e(playerRoot, R.id.exo_content_frame) as AspectRatioFrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + playerRoot.resources.getResourceName(R.id.exo_content_frame))
        b_2.e(playerRoot, R.id.exo_controller) as PlayerControlView?
                ?: throw NullPointerException("Missing required view with ID: " + playerRoot.resources.getResourceName(R.id.exo_controller))
        val playerLayout = playerRoot as ConstraintLayout
        val sidePanel = b_2.e<View>(playerRoot, R.id.sidePanel)
                ?: throw NullPointerException("Missing required view with ID: " + playerRoot.resources.getResourceName(R.id.sidePanel))
        val muteButton = b_2.e(sidePanel, R.id.reelMuteBtn) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + sidePanel.resources.getResourceName(R.id.reelMuteBtn))
        val muteBinding = PartViewBinding(sidePanel as ConstraintLayout, muteButton, 1)
        sidePanelBinding = ListItemBinding(playerLayout, additionalPause, muteBinding, 3)

        val controllerRoot: View = findViewById(R.id.reelControllerView)
        val bottomGradient = b_2.e<View>(controllerRoot, R.id.bottomGradient)
                ?: throw NullPointerException("Missing required view with ID: " + controllerRoot.resources.getResourceName(R.id.bottomGradient))
        val pauseButton = b_2.e(controllerRoot, R.id.exo_pause) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + controllerRoot.resources.getResourceName(R.id.exo_pause))
        val playButton = b_2.e(controllerRoot, R.id.exo_play) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + controllerRoot.resources.getResourceName(R.id.exo_play))
        b_2.e(controllerRoot, R.id.exo_progress) as DefaultTimeBar?
                ?: throw NullPointerException("Missing required view with ID: " + controllerRoot.resources.getResourceName(R.id.exo_progress))
        val progressGroup = b_2.e(controllerRoot, R.id.progressGroup) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: " + controllerRoot.resources.getResourceName(R.id.progressGroup))
        val controllerLayout = controllerRoot as ConstraintLayout
        val titleGroup = b_2.e<View>(controllerRoot, R.id.titleGroup)
                ?: throw NullPointerException("Missing required view with ID: " + controllerRoot.resources.getResourceName(R.id.titleGroup))
        val reelTitle = b_2.e(titleGroup, R.id.reelTitle) as ObsalixTextView?
                ?: throw NullPointerException("Missing required view with ID: " + titleGroup.resources.getResourceName(R.id.reelTitle))
        val titleBinding = TitleTextBinding(titleGroup as ConstraintLayout, reelTitle, 0)
        val topGradient = b_2.e<View>(controllerRoot, R.id.topGradient)
                ?: throw NullPointerException("Missing required view with ID: " + controllerRoot.resources.getResourceName(R.id.topGradient))
        controllerBinding = ContentBinding(controllerLayout, bottomGradient, pauseButton, playButton, progressGroup,
                titleBinding, topGradient, 1)

        errorView.setIcon(R.drawable.ic_info_loading_error_icon)
        // With clipToOutline set, the player view and its children draw only inside the outline
        // that ReelOutlineProvider supplies.
        playerView.outlineProvider = ReelOutlineProvider(this, 0)
        playerView.clipToOutline = true
        // Each ReelControlClickListener gets this view and a number: 0 on the play button, 1 on
        // the mute button, and 2 on one instance shared by additionalPause and exo_pause, so those
        // two behave identically.
        playButton.setOnClickListener(ReelControlClickListener(this, 0))
        muteButton.setOnClickListener(ReelControlClickListener(this, 1))
        playerView.controllerAutoShow = true
        // The controller shows on its own and hides after 3000 ms without interaction.
        playerView.controllerShowTimeoutMs = 3000
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
        playerView.setShutterBackgroundColor(ContextCompat.getColor(playerView.context, R.color.reelBackground))
        playerView.setControllerVisibilityListener(ReelPauseOverlayListener(this))
        val pauseListener = ReelControlClickListener(this, 2)
        additionalPause.setOnClickListener(pauseListener)
        pauseButton.setOnClickListener(pauseListener)
        progressGroup.viewTreeObserver.addOnGlobalLayoutListener(l0_2(this, 4))

        // Builder option enabled before build()
        val builder = q_2(context)
        // checkState throws IllegalStateException when s is already true, so i is set only after
        // that check passes and before a() returns the player.
        Assertions.checkState(!builder.s)
        builder.i = true
        player = builder.a()
        playerView.player = player
        val playerListener = ReelPlayerListener(this)
        player.B.add(playerListener)
        // The same preference drives both calls: muted passes false as the focus flag and 0f to
        // s0, unmuted passes true and 1f, and updateSoundIcon then picks the icon from q0.
        player.m0(audioOptions, !AppPreferences.isReelsMuted)
        player.s0(if (AppPreferences.isReelsMuted) 0f else 1f)
        updateSoundIcon()
    }

    /**
     * Handles only an END load failing with RETRYABLE_ERROR and ignores every other type and state
     * pair. In that case e must be non-null, or the !! below throws.
     */
    override fun onStateChanged(type: LoadType, state: LoadState, e: Throwable?) {
        if (type == LoadType.END && state == LoadState.RETRYABLE_ERROR) {
            val error = e!!
            val errorView = mainBinding.content as InfoView
            // A null code means the error did not convert to an HTTP exception, so it gets the
            // generic title and description. For a code such as 503, the title becomes
            // generalServerErrorMsg formatted with 503 and the second text becomes retry_later.
            val code = error.toHttpException()?.code()
            if (code != null) {
                val string = errorView.context.getString(R.string.generalServerErrorMsg, code)
                val binding = errorView.binding
                (binding.title as TextView).text = string
                (binding.editModeGroup as TextView).setText(R.string.retry_later)
            } else {
                errorView.setTexts(R.string.info_loading_error_title, R.string.info_loading_error_desc)
            }
            errorView.visibility = View.VISIBLE
            b_2.h(14, null, error)
        }
    }

    /**
     * Reverses startPlayback: cancels retryRunnable, takes the tracker's listener back out of
     * H.listeners and calls p0 with false where startPlayback passes true. The listener is read
     * first, so a null reelPlayerHelper throws before the player is touched.
     */
    fun detachPlayer() {
        removeCallbacks(retryRunnable)
        val listener = reelPlayerHelper!!.playerListener
        player.x0()
        player.H.listeners.remove(listener)
        player.p0(false)
    }

    fun startPlayback() {
        val listener = reelPlayerHelper!!.playerListener
        player.H.listeners.add(listener)
        // reel is copied to a local so the null checks hold. Content goes to the tracker only when
        // both the config and its item exist, tagged with videoNr and NewsSection.Reels.
        val config = reel
        if (config != null) {
            val item = config.item
            if (item != null) {
                reelPlayerHelper?.setContent(EventProgramData(item.id, item.title, item.attachmentId, item.serviceName,
                        config.videoNr, NewsSection.Reels, true), player, false)
            }
        }
        // 1 is the idle playback state
        if (player.c0() == 1) {
            player.i0()
        }
        if (!player.w()) {
            player.p0(true)
        }
    }

    /**
     * C runs on the player before the PlayerView drops its reference; then the tracker is cleared
     * and playbackResources disposed.
     */
    override fun destroy() {
        player.C()
        ((mainBinding.icon as PartViewBinding).content as PlayerView).player = null
        reelPlayerHelper = null
        playbackResources.dispose()
    }

    /**
     * x0 is called before q0 is read. The test is exact, so only 0f shows the sound-off icon and
     * any other value, even 0.5f, shows sound on.
     */
    fun updateSoundIcon() {
        val muteButton = (sidePanelBinding.icon as PartViewBinding).toolbar as AppCompatImageView
        player.x0()
        muteButton.setImageResource(if (player.q0 == 0f) R.drawable.ic_reel_sound_off else R.drawable.ic_reel_sound_on)
    }

    /**
     * The incoming state must be a SaveState; any other Parcelable, or null, makes the cast throw.
     * savedState receives stateValue, which this class's own onSaveInstanceState always writes as
     * null.
     */
    public override fun onRestoreInstanceState(state: Parcelable?) {
        val saveState = state as SaveState
        super.onRestoreInstanceState(saveState.superState)
        savedState = saveState.stateValue
    }

    public override fun onSaveInstanceState(): Parcelable {
        return SaveState(null, super.onSaveInstanceState())
    }

    class SaveState(val stateValue: Parcelable?, val superStateValue: Parcelable?) : View.BaseSavedState(superStateValue) {

        /**
         * stateValue is written before superStateValue, and SaveStateCreator reads them back in
         * that same order, so the two must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(stateValue, flags)
            dest.writeParcelable(superStateValue, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
        }
    }
}
