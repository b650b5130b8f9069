/*
 * Restores video playback for every entry in manager.listeners once connectivity returns, using
 * state recorded by VideoPlaybackListener. For kind 0, a holder whose player is not ready is
 * initialised instead of restored. A ready holder whose listener has a video id and a stored HTML5
 * player error is reloaded or cued at the last recorded second. Every ready holder with a video id
 * then has its error cleared.
 */
package app.youtube

import network.PlayerManager
import player.PlayerError
import playerview.PlayerApi

// ─────────────────────────────────────────────────────────────
//   TASK CLASSES
// ─────────────────────────────────────────────────────────────

/**
 * Runs on the main thread after a connectivity change. Kind 0 means the network is
 * available again; any other kind means it was lost.
 */
class PlaybackRetryTask(
    val manager: PlayerManager,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                for (entry in manager.listeners) {
                    val holder = entry.holder
                    if (!holder.isPlayerReady) {
                        holder.initPlayer.invoke()
                        continue
                    }
                    val listener = holder.playbackListener
                    val youTubePlayer = holder.webViewYouTubePlayer.youtubePlayer
                    // A holder whose listener has no video id is skipped, and its stored error is
                    // kept.
                    val videoId = listener.videoId ?: continue
                    val wasPlaying = listener.playing
                    // For example, playing with autoPlay at 42.5 s calls loadVideo from 42.5.
                    // Playing without autoPlay, or not playing, only cues at that time. Without
                    // the HTML5 error nothing is reloaded, but the error is still reset.
                    if (wasPlaying && listener.error == PlayerError.HTML_5_PLAYER) {
                        val seekTime = listener.seekTime
                        if (listener.autoPlay) {
                            val api = youTubePlayer as PlayerApi
                            api.callFunction(api.target, "loadVideo", videoId, seekTime)
                        } else {
                            (youTubePlayer as PlayerApi).cueVideo(videoId, seekTime)
                        }
                    } else if (!wasPlaying && listener.error == PlayerError.HTML_5_PLAYER) {
                        val seekTime = listener.seekTime
                        (youTubePlayer as PlayerApi).cueVideo(videoId, seekTime)
                    }
                    listener.error = null
                }
            }
            else -> {
                // A lost network needs no work per listener.
                for (entry in manager.listeners) {
                }
            }
        }
    }
}
