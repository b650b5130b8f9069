/*
 * Inflates an audio-attachment player layout into this frame and checks that its description,
 * player frame, player view and duration, position, progress, play and pause controls are all
 * present, throwing NullPointerException with the resource name of the first one missing. The
 * found views are kept in two binding objects. setData hands them to a new AudioEmbedController,
 * which gets the embed, the player view, the description, the play and pause buttons and a handler
 * for each button. Nothing plays until setData runs; destroy detaches the player from the view and
 * then destroys the latest controller.
 */
package pl.obsalix.news.view.component.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.DispatchingSupplier
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.play.core.appupdate.b_2
import app.embed2.AudioEmbed
import app.events.Destroyable2 as Destroyable
import playerui.AudioEmbedController
import pl.obsalix.news.R
import pl.obsalix.news.view.component.PhotoDescriptionView
import pl.obsalix.news.view.component.VideoSecondsTextView
import app.viewbinding.ImageBinding
import app.viewbinding.PhotoPlayerBinding

class AttachmentFileAudioEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), Destroyable {

    private val binding: PhotoPlayerBinding
    private val controlsBinding: ImageBinding

    /**
     * Null until setData runs, so destroy uses a safe call; each setData call overwrites it, and
     * destroy reaches only the latest controller.
     */
    private var playerController: AudioEmbedController? = null

    init {
        // Inflated without attaching and then added, so the inflated root becomes this frame's
        // only child; the casts to ConstraintLayout throw ClassCastException if the layout root is
        // another type.
        val view = LayoutInflater.from(context).inflate(R.layout.attachment_file_audio_embed_view, this, false)
        addView(view)

        // Every required child view must be present in the layout
        val description = b_2.e(view, R.id.description) as PhotoDescriptionView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description))
        val playerFrame = b_2.e(view, R.id.playerFrame) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.playerFrame))
        val playerView = b_2.e(view, R.id.playerView) as PlayerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.playerView))
        binding = PhotoPlayerBinding(view as ConstraintLayout, description, playerFrame, playerView, 0)

        val controlsView = findViewById<View>(R.id.playbackControlView)
        // The duration, position and progress results are discarded; they are looked up only so
        // that a layout missing them fails here.
        b_2.e(controlsView, R.id.exo_duration) as VideoSecondsTextView?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(R.id.exo_duration))
        val pauseButton = b_2.e(controlsView, R.id.exo_pause) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(R.id.exo_pause))
        val playButton = b_2.e(controlsView, R.id.exo_play) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(R.id.exo_play))
        b_2.e(controlsView, R.id.exo_position) as VideoSecondsTextView?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(R.id.exo_position))
        b_2.e(controlsView, R.id.exo_progress) as DefaultTimeBar?
            ?: throw NullPointerException("Missing required view with ID: " + controlsView.resources.getResourceName(R.id.exo_progress))
        // Pause goes in the first slot and play in the second, matching how setData reads them
        // back.
        controlsBinding = ImageBinding(controlsView as ConstraintLayout, pauseButton, playButton, 1)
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
            onPlayClick = androidx.work.impl.constraints.l(3, this, data),
            onPauseClick = DispatchingSupplier(data, 17),
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
