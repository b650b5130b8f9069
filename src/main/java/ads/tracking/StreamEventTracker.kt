package ads.tracking

import android.content.Context
import android.util.Size
import app.log.Logger
import com.gemius.sdk.stream.Player
import com.google.ads.interactivemedia.v3.api.Ad

/**
 * The stream statistics of one video view (an embedded video or the reels pager): the Gemius
 * stream player ([eventHelper]), the player listener that reports playback ([playerListener]) and
 * the state of the content and its ads. Each event is logged with the content it belongs to; the
 * Gemius collector itself is a stand-in here.
 */
class StreamEventTracker(val context: Context, gemiusPlayer: Player?) {
    val eventHelper = GemiusPlayerHolder(context, this, gemiusPlayer)
    val playerListener = VideoPlayerListener(this)

    var player: com.google.android.exoplayer2.Player? = null
    var content: EventProgramData? = null
    var live = false
    var adStarted = false
    var contentPlayed = false
    var currentAd: Ad? = null
    var quartileInterval = 0L
    var videoSize = Size(0, 0)

    /** INIT and PLAY go out once per content until resetEvent clears them again. */
    private val sentOnce = HashSet<AdsLoadState>()
    private var quartilesSent = 0

    /** A new content starts: earlier events, quartiles and ads are forgotten. */
    fun setContent(content: EventProgramData, player: com.google.android.exoplayer2.Player, hasAds: Boolean) {
        this.content = content
        this.player = player
        live = content.isAutoPlay
        contentPlayed = false
        currentAd = null
        quartilesSent = 0
        sentOnce.clear()
        Logger.log("Stream program ${content.videoId} (${content.title}), video ${content.videoNr}, ads: $hasAds")
    }

    fun sendContentEvents(state: AdsLoadState) {
        if ((state == AdsLoadState.INIT || state == AdsLoadState.PLAY) && !sentOnce.add(state)) return
        if (state == AdsLoadState.PLAY) contentPlayed = true
        dispatch(state)
    }

    fun resetEvent(state: AdsLoadState) {
        sentOnce.remove(state)
    }

    fun dispatch(state: AdsLoadState) {
        val position = player?.let { StreamUtils.millisToSeconds(it.currentPosition) } ?: 0
        Logger.log("Stream event $state of ${content?.videoId} at ${position}s, ${StreamUtils.sizeToString(videoSize)}")
    }

    fun newAd(ad: Ad) {
        currentAd = ad
        addAsset(AdsLoadState.INIT, null, ad)
    }

    fun addAsset(state: AdsLoadState, message: String?, ad: Ad?) {
        Logger.log("Stream ad event $state of ${ad?.adId} in ${content?.videoId}" + (message?.let { ": $it" } ?: ""))
    }

    /** Sends each quartile of the content once its position passes it; the position is read from the player when not given. */
    fun checkQuartiles(positionSeconds: Long?) {
        val position = positionSeconds ?: player?.let { StreamUtils.millisToSeconds(it.currentPosition).toLong() } ?: return
        if (quartileInterval <= 0) return
        val quartiles = arrayOf(AdsLoadState.FIRST_QUARTILE, AdsLoadState.MIDPOINT, AdsLoadState.THIRD_QUARTILE)
        while (quartilesSent < quartiles.size && position >= quartileInterval * (quartilesSent + 1)) {
            dispatch(quartiles[quartilesSent++])
        }
    }

    /** A muted player: the video plays without sound. */
    fun shouldIgnoreEvents(): Boolean = player?.volume == 0f

    fun onSwipe(direction: SwipeDirection) {
        Logger.log("Stream event $direction from ${content?.videoId}")
    }

    fun destroy() {
        player = null
        content = null
        currentAd = null
    }

    companion object {
        @JvmStatic
        fun dispatch(tracker: StreamEventTracker, state: AdsLoadState) = tracker.dispatch(state)
    }
}
