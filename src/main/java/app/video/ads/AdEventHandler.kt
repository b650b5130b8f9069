/*
 * Maps ad events onto the view's stream tracker, recording one tracker state for each playback
 * milestone of the current ad. LOADED registers the ad with the tracker. ALL_ADS_COMPLETED clears
 * the tracker state. TAPPED shows the player controls, and every other event type is ignored.
 */
package app.video.ads

import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.ui.PlayerView
import app.log.Logger
import ads.tracking.AdsLoadState
import pl.obsalix.news.view.component.video.ObsalixVideoEmbedView

class AdEventHandler(private val videoView: ObsalixVideoEmbedView) : AdEvent.AdEventListener {

    override fun onAdEvent(event: AdEvent) {
        val binding = videoView.binding
        val tracker = videoView.streamTracker
        when (event.type) {
            AdEvent.AdEventType.LOADED -> {
                Logger.prepare()
                Logger.info("Video ad loaded: ${event.ad}")
                // While an ad is loaded this passes false, while ALL_ADS_COMPLETED and the error
                // handler pass null.
                videoView.updateDurationVisibility(false)
                tracker.newAd(event.ad)

                // only ads after the first one in the pod report PLAY here
                if (event.ad.adPodInfo.adPosition > 1) tracker.addAsset(AdsLoadState.PLAY, null, event.ad)
            }
            // RESUMED records PLAY again, so one ad can produce several PLAY assets across pauses
            // and resumes.
            AdEvent.AdEventType.RESUMED -> tracker.addAsset(AdsLoadState.PLAY, null, event.ad)
            AdEvent.AdEventType.PAUSED -> tracker.addAsset(AdsLoadState.PAUSE, null, event.ad)
            AdEvent.AdEventType.FIRST_QUARTILE -> tracker.addAsset(AdsLoadState.FIRST_QUARTILE, null, event.ad)
            AdEvent.AdEventType.MIDPOINT -> tracker.addAsset(AdsLoadState.MIDPOINT, null, event.ad)
            AdEvent.AdEventType.THIRD_QUARTILE -> tracker.addAsset(AdsLoadState.THIRD_QUARTILE, null, event.ad)
            AdEvent.AdEventType.COMPLETED -> {
                Logger.prepare()
                Logger.debug("Video ad completed: ${event.ad.adId}")
                tracker.addAsset(AdsLoadState.COMPLETE, null, event.ad)
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                Logger.prepare()
                Logger.debug("All video ads completed.")
                videoView.updateDurationVisibility(null)
                // Resets the same tracker fields as AdErrorHandler, so an error and a normal
                // finish leave the tracker in the same state.
                with(tracker) {
                    currentAd = null
                    contentPlayed = false
                    resetEvent(AdsLoadState.INIT)
                    resetEvent(AdsLoadState.PLAY)
                }
                ((binding.captionLayout as PlayerView).player as g0_2?)?.p0(true)

            }
            AdEvent.AdEventType.TAPPED -> {
                val playerView = binding.captionLayout as PlayerView
                playerView.showController()
            }
            else -> {
            }
        }
    }
}
