/*
 * Card that shows one Ad Manager banner behind a shimmering placeholder sized to the slot. setData
 * replaces any previous ad view inside adFrame, sets its sizes, unit and listener, and loads a
 * request targeted with the pair from RodoConnector. destroy releases the ad in the same way.
 */
package pl.obsalix.news.ad

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import ads.AdPlace
import ads.AdSlotListener
import ads.LifecycleEventHandler
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.events.Destroyable2 as Destroyable
import app.log.Logger
import app.viewbinding.AdBinding
import pl.obsalix.rodo.RodoConnector
import app.location.Dimensions.dp
import com.facebook.shimmer.ShimmerFrameLayout

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), Destroyable, LifecycleObserver {
    /**
     * Added to a lifecycle only when setLifecycle receives a non-null one; a null lifecycle is
     * ignored.
     */
    private val lifecycleObserver = LifecycleEventHandler(this, 0)
    val binding = AdBinding.inflate(LayoutInflater.from(context), this, true)

    init { descendantFocusability = FOCUS_BLOCK_DESCENDANTS }

    fun setLifecycle(lifecycle: Lifecycle?) {
        lifecycle?.addObserver(lifecycleObserver)
    }

    override fun destroy() {
        (binding.adFrame as AdInnerFrameView).releaseAd()
    }

    fun setData(adPlace: AdPlace) = with(binding) {
        val adFrame = binding.adFrame as AdInnerFrameView

        // Releasing first means that calling setData again, for example on a reused card, leaves
        // only the new ad view in the frame.
        adFrame.releaseAd()
        // Built on the application context, so the ad view holds no reference to the activity
        // context.
        val adView = AdManagerAdView(adFrame.context.applicationContext)

        adFrame.adView = adView
        adFrame.addView(adView)

        with(adView.layoutParams as FrameLayout.LayoutParams) { gravity = Gravity.CENTER_VERTICAL }

        adView.setAdSizes(*adPlace.sizes.toTypedArray())
        adView.adUnitId = adPlace.key
        adView.adListener = AdSlotListener(this@AdView, 0)

        val log = Logger.tree
        log.prepare()
        log.d("Load ad place ${adPlace.key}")

        val map: Pair<String, String> = RodoConnector.getRodoStatus()
        // The pair's first value is the targeting key and its second value is the targeting value.
        val adRequest = AdManagerAdRequest.Builder().addCustomTargeting(map.first, map.second).build()
        adView.loadAd(adRequest)

        // size the placeholder to the ad slot
        adContainer.layoutParams.width = dp(336)
        // Example: a slot height of 250 gives a placeholder 336 dp wide and 250 dp tall, both
        // converted to pixels by dp.
        adContainer.layoutParams.height = dp(adPlace.height)
        adContainer.setVisibility(View.VISIBLE)

        (content as ShimmerFrameLayout).showShimmer(true)

        // Refreshing slots hide the group and image and show the label; other slots leave those
        // views as the layout set them.
        if (adPlace.refresh) {
            group.setVisibility(View.GONE)
            image.setVisibility(View.GONE)
            label.setVisibility(View.VISIBLE)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
