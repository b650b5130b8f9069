/*
 * Handles taps on the video view's controls, choosing the action by the actionId given at
 * construction: 1 plays, 2 pauses, 0 toggles fullscreen and any other value toggles sound. Each
 * branch works on the view's player, stream tracker or event bus.
 */
package app.video.ads

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerView
import app.events.VideoFullscreenOnClickEvent
import app.events.VideoPlayEvent
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.AttachmentType
import pl.obsalix.news.view.component.image.AttachmentImageView
import pl.obsalix.news.view.component.video.ObsalixVideoEmbedView
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import ads.tracking.AdsLoadState
import ads.tracking.StreamEventTracker

class ClickListener(private val videoView: ObsalixVideoEmbedView, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            // play
            1 -> {

                (videoView.controlsBinding.imageView as AttachmentImageView).visibility = View.INVISIBLE
                val player = videoView.player
                val attachment = videoView.data

                // HLS streams are moved to an unset position of the current item before playing
                if (attachment.type == AttachmentType.HLS) {
                    videoView.streamTracker.adStarted = true
                    player.E(player.T(), -9223372036854775807L, false)
                }
                player.p0(true)
                player.i0()

                // The analytics event and the VideoPlayEvent fire on every play click, whether or
                // not the attachment is HLS.
                Analytics.trackEvent(AnalyticsEvent.VIDEO_PLAY_CLICK)
                videoView.eventListener.post(VideoPlayEvent(attachment))
            }
            // pause
            2 -> videoView.player.apply {
                p0(false)

                // Pausing clears the tracker's live flag, and PlayerEventListener sets it again
                // from the content's auto-play setting when isPlaying turns true.
                videoView.streamTracker.live = false
            }
            // toggle fullscreen
            0 -> {
                // Entering fullscreen removes the PlayerView from the overlay layout and swaps in
                // the exit icon before the event is posted and the tracker is notified. Leaving
                // fullscreen goes through exitFullscreen.
                if (!videoView.isFullscreen) {
                    videoView.isFullscreen = true
                    with(videoView.binding) {
                        (overlayLayout as FrameLayout).removeView(captionLayout as PlayerView)
                    }
                    (videoView.controlsBinding.contentGroup as ImageView).setImageResource(R.drawable.ic_video_fullscreen_exit)
                    videoView.eventListener.post(VideoFullscreenOnClickEvent(videoView))
                    StreamEventTracker.dispatch(videoView.streamTracker, AdsLoadState.FULLSCREEN)
                } else {
                    videoView.exitFullscreen()
                }
            }
            else -> videoView.player.apply {
                x0()
                // s0 gets 1f only when q0 is exactly 0f, and any other value, for example 0.5f,
                // gives 0f.
                s0(if (q0 == 0f) 1f else 0f)
            } // toggle sound
        }
    }
}
