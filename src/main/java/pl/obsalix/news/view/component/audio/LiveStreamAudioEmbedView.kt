/*
 * Inflates a live-stream audio player layout into this frame, checks that its description, player
 * frame, player view, play and pause buttons and live label exist, and throws NullPointerException
 * naming the first one missing. setData builds an AudioEmbedController from the embed, the player
 * view, the description and the two buttons, with a PlayClickAction for each button. destroy
 * detaches the player from the view and destroys the controller if one was created.
 */
package pl.obsalix.news.view.component.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.play.core.appupdate.b_2
import app.embed2.AudioEmbed
import app.events.Destroyable2 as Destroyable
import playerui.AudioEmbedController
import playerui.PlayClickAction
import pl.obsalix.news.R
import pl.obsalix.news.view.component.PhotoDescriptionView
import app.viewbinding.ImageBinding
import app.viewbinding.PhotoPlayerBinding

class LiveStreamAudioEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), Destroyable {

    private val binding: PhotoPlayerBinding
    private val controlsBinding: ImageBinding

    /**
     * Stays null until setData runs; a later setData replaces it, and destroy reaches only the
     * current one.
     */
    private var playerController: AudioEmbedController? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.live_stream_audio_embed_view, this, false)
        addView(view)

        // Every required child view must be present in the layout
        val description = b_2.e(view, R.id.description) as PhotoDescriptionView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
        val playerFrame = b_2.e(view, R.id.playerFrame) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.playerFrame))
        val playerView = b_2.e(view, R.id.playerView) as PlayerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.playerView))
        binding = PhotoPlayerBinding(view as ConstraintLayout, description, playerFrame, playerView, 1)

        // Found through this view's hierarchy, so the control view must sit inside the inflated
        // layout and have a ConstraintLayout root for the cast below.
        val controlsView = findViewById<View>(R.id.playbackControlView)
        val pauseButton = b_2.e(controlsView, R.id.exo_pause) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(R.id.exo_pause))
        val playButton = b_2.e(controlsView, R.id.exo_play) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(R.id.exo_play))
        // The live label is only checked for presence; its result is not kept.
        b_2.e(controlsView, R.id.live_label) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(R.id.live_label))
        controlsBinding = ImageBinding(controlsView as ConstraintLayout, pauseButton, playButton, 0)
    }

    override fun destroy() {
        binding.player.player = null
        playerController?.destroy()
    }

    fun setData(data: AudioEmbed) {
        playerController = AudioEmbedController(
            embed = data,
            context = context,
            descriptionLayout = binding.description,
            playerSurface = binding.player,
            playButton = controlsBinding.second,
            pauseButton = controlsBinding.first,
            onPlayClick = PlayClickAction(this, data),
            onPauseClick = PlayClickAction(data, this),
        )
    }
}
