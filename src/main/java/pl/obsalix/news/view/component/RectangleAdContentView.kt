/*
 * Hosts one ad view inflated from a layout, passes placement data to it and forwards destroy to
 * it.
 */
package pl.obsalix.news.view.component

import ads.AdPlace
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.android.play.core.appupdate.b_2

import app.events.Destroyable2 as Destroyable

import pl.obsalix.news.R
import pl.obsalix.news.ad.AdView

import app.viewbinding.FrameAdBinding as RectangleAdViewBinding

class RectangleAdContentView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), Destroyable {
    val binding: RectangleAdViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.rectangle_ad_view, this, false)
        addView(view)
        // A layout without the adView ID fails construction with a NullPointerException naming the
        // resource.
        val adView = b_2.e(view, R.id.adView) as AdView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adView))
        binding = RectangleAdViewBinding(view as FrameLayout, adView)
    }

    override fun destroy() {
        // Owners must call destroy themselves, because detaching from the window does not trigger
        // it here.
        binding.adView.destroy()
    }

    fun setData(adPlace: AdPlace) {
        binding.adView.setData(adPlace)
    }
}
