/*
 * Keeps the video view in step with player callbacks: screen-on and a delayed hideControlsRunnable
 * follow the isPlaying flag, volume changes refresh the mute icon, and state 4 posts a
 * VideoCompleteEvent.
 */
package app.video.ads

import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.x1
import app.events.VideoCompleteEvent
import pl.obsalix.news.view.component.video.ObsalixVideoEmbedView

class PlayerEventListener(private val videoView: ObsalixVideoEmbedView) : x1 {

    override fun N(isPlaying: Boolean) {
        val r = videoView.hideControlsRunnable
        (videoView.binding.captionLayout as PlayerView).keepScreenOn = isPlaying
        if (isPlaying) {
            // The runnable is removed when isPlaying turns false, so a pause within one second
            // cancels it.
            videoView.postDelayed(r, 1000)
            with(videoView.streamTracker) { live = content?.isAutoPlay ?: false }
        } else {
            videoView.removeCallbacks(r)
        }
    }

    override fun k(volume: Float) {
        videoView.updateMuteIcon()
    }

    override fun n(state: Int) {
        // 4: playback ended
        if (state == 4) {
            videoView.eventListener.post(VideoCompleteEvent(videoView))
        }
    }

}
