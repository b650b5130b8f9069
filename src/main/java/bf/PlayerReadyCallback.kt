package bf

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Hands the YouTube player on once it is ready.
 */
class PlayerReadyCallback(private val ready: (YouTubePlayer) -> Unit) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) = ready.invoke(youTubePlayer)
}
