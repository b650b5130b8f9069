/*
 * WebView that reports when horizontal scrolling hits an edge, so a parent can react to the
 * over-scroll.
 */
package pl.obsalix.news.list

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class HorizontalObservableWebView(context: Context?, attrs: AttributeSet?) : WebView(context!!, attrs) {

    var onOverScrollChangedCallback: OnOverScrollChangedCallback? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * The content width is the full horizontal scroll range.
     */
    override fun getContentWidth(): Int =
        computeHorizontalScrollRange()

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        // Only horizontal clamping fires the callback; hitting a vertical edge is ignored.
        if (clampedX) onOverScrollChangedCallback?.onOverScrollChanged()
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }
}
