/*
 * Reacts to an ad error: it logs the message, records an ERROR asset on the view's stream tracker,
 * clears the tracker's ad state and its INIT and PLAY events, resets the duration display and
 * calls p0(true) on the player.
 */
package app.video.ads

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.android.exoplayer2.g0_2
import com.google.android.exoplayer2.ui.PlayerView
import app.log.Logger
import ads.tracking.AdsLoadState
import ads.tracking.TextUtils as TextUtils2
import pl.obsalix.news.view.component.video.ObsalixVideoEmbedView

class AdErrorHandler(private val videoView: ObsalixVideoEmbedView) : AdErrorEvent.AdErrorListener {


    override fun onAdError(event: AdErrorEvent) {
        Logger.prepare()
        Logger.info("Video ad error: ${event.error.message}")
        with(videoView.streamTracker) {
            val message = event.error.message
            // A null message reaches addAsset as null and is not stripped.
            addAsset(AdsLoadState.ERROR, message?.let { TextUtils2.stripDiacritics(it) }, null)
            currentAd = null
            contentPlayed = false
            resetEvent(AdsLoadState.INIT)
            resetEvent(AdsLoadState.PLAY)
        }
        videoView.updateDurationVisibility(null)
        ((videoView.binding.captionLayout as PlayerView).player as g0_2?)?.p0(true)
    }
}
