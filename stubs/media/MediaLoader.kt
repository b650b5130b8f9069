// Stand-in for ExoPlayer's IMA ads loader (the IMA extension, not served by the registry): no ad
// server is reached, so every ad request is answered with an ad playback state that holds no ads
// and the content plays on its own. Members are the ones the video embed touches when it is
// destroyed.
package media

import android.content.Context
import app.codec.ConfigBuilder
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.ui.AdViewProvider
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException

class MediaLoader(context: Context, @JvmField val factory: MediaLoaderFactory, config: ConfigBuilder) : AdsLoader {

    /** The ads of one content; releasing it lets its ad requests go. */
    class Holder {
        fun release() {}
    }

    @JvmField val holdersById = HashMap<Any, Holder>()
    @JvmField val holdersBySource = HashMap<AdsMediaSource, Holder>()
    @JvmField var player: Player? = null
    @JvmField var nextPlayer: Player? = null
    @JvmField val playerListener: Player.Listener = object : Player.Listener {}

    fun updateCurrentHolder() {}

    override fun setPlayer(player: Player?) {
        nextPlayer = player
    }

    override fun release() {
        player?.removeListener(playerListener)
        player = null
        nextPlayer = null
        holdersBySource.clear()
        holdersById.clear()
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener,
    ) {
        holdersById[adsId] = holdersById[adsId] ?: Holder()
        holdersBySource[adsMediaSource] = holdersById.getValue(adsId)
        if (player == null) {
            player = nextPlayer
            player?.addListener(playerListener)
        }
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {
        holdersBySource.remove(adsMediaSource)
    }

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException,
    ) {}
}
