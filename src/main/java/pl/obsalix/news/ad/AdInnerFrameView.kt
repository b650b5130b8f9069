/*
 * Frame that keeps the current ad view in adView; releasing it, directly or through destroy,
 * removes that view from the layout, destroys it, points its listener at a no-op listener and
 * clears the field.
 */
package pl.obsalix.news.ad

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ads.NoOpAdListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import app.events.Destroyable2 as Destroyable

class AdInnerFrameView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), Destroyable {

    var adView: AdManagerAdView? = null
    private val adListener = NoOpAdListener()

    fun releaseAd() {
        adView?.let {
            removeView(it)
            it.destroy()
            it.adListener = adListener
        }
        adView = null
    }

    override fun destroy() {
        releaseAd()
    }
}
