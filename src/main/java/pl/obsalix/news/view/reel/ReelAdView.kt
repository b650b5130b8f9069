/*
 * Wraps an ad for the reel feed: the constructor inflates reels_ad_view into this frame, requires
 * its adView child and keeps both in a binding, then setData and destroy simply forward to that
 * AdView through binding.content.
 */
package pl.obsalix.news.view.reel

import ads.AdPlace
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.play.core.appupdate.b_2
import app.events.Destroyable2 as Destroyable
import pl.obsalix.news.R
import pl.obsalix.news.ad.AdView
import app.viewbinding.PartViewBinding

class ReelAdView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0), Destroyable {

    val binding: PartViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.reels_ad_view, this, false)
        addView(view)
        // A layout without adView stops construction here with a NullPointerException naming the
        // missing resource.
        val adView = b_2.e(view, R.id.adView) as AdView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adView))
        binding = PartViewBinding(view as FrameLayout, adView, 19)
    }

    override fun destroy() {
        (binding.content as AdView).destroy()
    }

    fun setData(adPlace: AdPlace) {
        (binding.content as AdView).setData(adPlace)
    }
}
