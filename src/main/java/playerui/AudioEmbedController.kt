package playerui

import android.content.Context
import android.view.View
import app.embed2.AudioEmbed
import app.news.handlers.ActionClickListener
import audio.PlayerFragment
import audio.control.AudioPlaybackController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.ui.PlayerView
import pl.obsalix.news.view.component.PhotoDescriptionView

/**
 * Plays one audio embed (a podcast file or a live stream) of an article: its own player on the
 * embed's address, shown in [playerSurface], and [info], the task the audio player service loads
 * and plays (with its notification) when the play button is pressed. [onPauseClick] supplies the
 * item's metadata (title, source). destroy() lets go of the task: the player is released unless
 * the service still holds it.
 */
class AudioEmbedController(
    embed: AudioEmbed,
    context: Context,
    descriptionLayout: PhotoDescriptionView,
    playerSurface: PlayerView,
    playButton: View,
    pauseButton: View,
    onPlayClick: () -> Any?,
    onPauseClick: () -> Any?,
) {
    val player: g0_2 = q_2(context).a()

    val info = PlayerFragment(embed.title ?: "", embed.source ?: "", player)

    init {
        descriptionLayout.setCaption(embed.title, embed.source)
        player.setMediaItem(MediaItem.Builder().setUri(embed.embedUrl)
                .setMediaMetadata(onPauseClick() as MediaMetadata).build())
        player.prepare()
        playerSurface.player = player
        val play = ActionClickListener(this, 8)
        playButton.setOnClickListener {
            onPlayClick()
            play.onClick(it)
        }
        pauseButton.setOnClickListener { AudioPlaybackController.pauseTask() }
    }

    fun destroy() {
        info.D(info.owner)
    }
}
