/*
 * Native ad block for the recommended list, which binds its headline, media, call-to-action and
 * icon views once at construction. load requests an ad from AdLoader on a fixed unit, and isLoaded
 * stops later calls from asking again. destroy clears the call-to-action view before destroying
 * the ad view.
 */
package pl.obsalix.news.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.facebook.shimmer.ShimmerFrameLayout
import app.events.Destroyable2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import pl.obsalix.news.databinding.RecommendedFluidAdViewBinding

class RecommendedFluidAdView(context: Context, attrs: AttributeSet?) : ShimmerFrameLayout(context, attrs, 0),
    Destroyable2 {

    var isLoaded = false
    val binding = RecommendedFluidAdViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding) {
            adView.headlineView = title
            adView.mediaView = image
            adView.callToActionView = button
            adView.iconView = icon
        }
    }

    /**
     * Asks once for the native ad of the recommended list. No ad network answers here (the ads
     * stand-in reports no fill), so the view keeps its placeholder.
     */
    fun load() {
        if (isLoaded) return
        // Set before the request, so a failed or empty load is not retried by later calls.
        isLoaded = true
        // The listener overrides nothing, so load results are never reported back to this view.
        AdLoader.Builder(context, AD_UNIT).withAdListener(object : AdListener() {}).build()
            .loadAd(AdManagerAdRequest.Builder().build())
    }

    override fun destroy() = with(binding.adView) {
        callToActionView = null
        destroy()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        private const val AD_UNIT = "/news/article/recommended_fluid"
    }
}
