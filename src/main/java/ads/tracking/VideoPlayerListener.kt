/*
 * Translates ExoPlayer analytics callbacks into StreamEventTracker calls. Playback state drives
 * quartile timing and the play, pause and complete content events. Surface, volume and seek
 * changes become dispatched states, and for Reels placements volume and seek changes also go
 * through Analytics.trackEvent. The session's adStarted flag suppresses seek reporting for one
 * position discontinuity and is reset here after each one.
 */
package ads.tracking

import android.util.Size
import app.attachment.NewsSection
import app.log.Logger
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime

class VideoPlayerListener(
    val videoSession: StreamEventTracker
) : AnalyticsListener {

    override fun onPlaybackStateChanged(eventTime: EventTime, playbackState: Int) {
        if (playbackState == ExoPlayer.STATE_READY) {
            // The interval is the value from StreamUtils.millisToSeconds split in four with
            // integer division, e.g. 121 gives 30. Nothing is set when the session has no player.
            videoSession.player?.apply { videoSession.quartileInterval = StreamUtils.millisToSeconds(duration).toLong() / 4 }
                ?.also { Logger.log("Update quartile = ${videoSession.quartileInterval}") }
        }
        if (playbackState == ExoPlayer.STATE_ENDED) {
            // Quartiles are checked before COMPLETE is sent, so that check runs ahead of the
            // completion event.
            videoSession.checkQuartiles(null)
            videoSession.sendContentEvents(AdsLoadState.COMPLETE)
        }
    }

    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        if (isPlaying) {
            videoSession.sendContentEvents(AdsLoadState.PLAY)
            videoSession.checkQuartiles(null)
        } else if (videoSession.player?.playbackState !=  ExoPlayer.STATE_ENDED && videoSession.player?.playbackState !=  ExoPlayer.STATE_BUFFERING){
            videoSession.sendContentEvents(AdsLoadState.PAUSE)
        }
    }

    override fun onSurfaceSizeChanged(eventTime: EventTime, width: Int, height: Int) {
        // Surfaces with a zero width or height are ignored.
        if (width == 0 || height == 0) return
        val oldVideoSize = videoSession.videoSize
        videoSession.videoSize = Size(width, height)
        // Size compares width and height, so an unchanged size dispatches nothing.
        if (videoSession.videoSize != oldVideoSize) {
            videoSession.dispatch(AdsLoadState.RES_CHANGE)
        }
    }

    override fun onDeviceVolumeChanged(eventTime: EventTime, volume: Int, muted: Boolean) {
        Logger.log("onDeviceVolumeChanged: volume=$volume, muted=$muted")
        videoSession.dispatch(AdsLoadState.VOLUME_CHANGE)
    }

    override fun onVolumeChanged(eventTime: EventTime, volume: Float) {
        Logger.log("onVolumeChanged: volume=$volume")
        if (videoSession.content?.videoPlacement == NewsSection.Reels) {
            // Reports "0" only for a volume of exactly 0f and "1" for any other level.
            Analytics.trackEvent(AnalyticsEvent.REELS_VOLUME, value = if (volume == 0f) "0" else "1")
        }
        videoSession.dispatch(AdsLoadState.MUTE_CHANGE)
    }

    override fun onPositionDiscontinuity(eventTime: EventTime, oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {
        // Seeks are reported only when no ad has just started and playback has not ended.
        if (!videoSession.adStarted && reason == ExoPlayer.DISCONTINUITY_REASON_SEEK &&
                videoSession.player?.playbackState != ExoPlayer.STATE_ENDED) {
            videoSession.dispatch(AdsLoadState.SEEK)
            if (videoSession.content?.videoPlacement == NewsSection.Reels) {
                // Counted as forward when the new position is later than the old one, otherwise as
                // backward, including when the positions are equal.
                if (newPosition.positionMs > oldPosition.positionMs) {
                    Analytics.trackEvent(AnalyticsEvent.REELS_SEEK, params = "przod")
                } else {
                    Analytics.trackEvent(AnalyticsEvent.REELS_SEEK, params = "tyl")
                }
            }
        }
        // Reset on every discontinuity, so adStarted suppresses at most one.
        videoSession.adStarted = false
    }
}
