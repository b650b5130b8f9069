/*
 * Routes ad load callbacks to a target picked by slotTag, casting the untyped target to the type
 * that tag expects. Tag 0 reveals a loaded ad view and only logs failures, tag 1 falls back to its
 * title when a fluid ad fails, and other tags pass failures through zzect.j to the target's g.
 */
package ads

import android.view.View
import app.log.Logger
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.zzect
import pl.obsalix.news.ad.AdInnerFrameView
import pl.obsalix.news.ad.AdView
import pl.obsalix.news.ad.RecommendedFluidAdView

class AdSlotListener(
    private val target: Any,
    private val slotTag: Int
) : AdListener() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        when (slotTag) {
            0 -> {
                Logger.error("Ad failed to load with code: ${p0.code}")
                val adView = target as AdView
            }
            1 -> {
                Logger.error("Ad failed to load with code: ${p0.code}, cause: ${p0.cause}, message: ${p0.message}, responseInfo: ${p0.responseInfo}")
                val fluidAdView = target as RecommendedFluidAdView
                // On failure the title is shown, the fluid ad is destroyed and its ad background
                // is cleared.
                with(fluidAdView.binding) {
                    title.visibility = View.VISIBLE
                    fluidAdView.destroy()
                    adView.background = null
                }
            }
            else -> {
                (target as zzect).g(zzect.j(p0))
            }
        }
    }

    override fun onAdLoaded() {
        when (slotTag) {
            0 -> {
                val adView = target as AdView
                // Swaps the shimmer placeholder for the loaded ad: the frame becomes visible while
                // the shimmer stops and is removed from layout.
                with(adView.binding) {
                    (adFrame as AdInnerFrameView).visibility = View.VISIBLE
                    (content as ShimmerFrameLayout).let {
                        it.hideShimmer()
                        it.visibility = View.GONE
                    }
                }
            }
            else -> {
                // Tags other than 0, including 1, keep the base listener's behaviour on load.
                super.onAdLoaded()
            }
        }
    }
}
