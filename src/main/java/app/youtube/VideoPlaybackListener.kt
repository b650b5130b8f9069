/*
 * Records the latest video id, current second and playing flag from player events, plus only the
 * HTML5 player error, so PlaybackRetryTask can rebuild playback. It only stores values and never
 * calls back into the player.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

// ─────────────────────────────────────────────────────────────
//   YOUTUBE PLAYER EVENT LISTENER
// ─────────────────────────────────────────────────────────────

/**
 * Tracks the player's video, position, state and HTML5 errors so playback can be
 * restored once the network is back.
 */
class VideoPlaybackListener : AbstractYouTubePlayerListener() {
    var videoId: String? = null
    var seekTime: Float = 0f
    var playing: Boolean = false
    /**
     * Nothing in this class sets autoPlay, so it stays false unless assigned from outside.
     */
    var autoPlay: Boolean = false
    var error: PlayerError? = null

    override fun onCurrentSecond(
        youTubePlayer: YouTubePlayer,
        second: Float
    ) {
        seekTime = second
    }

    override fun onError(
        youTubePlayer: YouTubePlayer,
        error: PlayerError
    ) {
        // Other error kinds are ignored and do not overwrite or clear a stored HTML5 error; the
        // error is cleared by PlaybackRetryTask.
        if (error == PlayerError.HTML_5_PLAYER) this.error = error
    }

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerState
    ) {
        // Only ENDED, PAUSED and PLAYING change the flag. Buffering and other states return early
        // and keep the last value, so a stall during playback still counts as playing.
        playing = when (state) {
            PlayerState.ENDED,
            PlayerState.PAUSED  -> false
            PlayerState.PLAYING -> true
            else -> return
        }
    }

    override fun onVideoId(
        youTubePlayer: YouTubePlayer,
        videoId: String
    ) {
        this.videoId = videoId
    }
}
