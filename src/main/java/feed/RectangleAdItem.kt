/*
 * A feed item that binds an AdPlace into a RectangleAdContentView and keeps that view to itself.
 * On destroy it tears down the bound view if one is attached.
 */
package feed

import ads.AdPlace
import android.view.View
import app.events.ContentItem
import app.events.Destroyable2
import pl.obsalix.news.R
import pl.obsalix.news.view.component.RectangleAdContentView

class RectangleAdItem(val adPlace: AdPlace) : ContentItem(), Destroyable2 {

    override fun getLayoutResId(): Int = R.layout.item_news_rectangle_ad_view

    override fun useViewExclusively(): Boolean = true

    override fun bindView(view: View) {
        val adView = view as RectangleAdContentView
        adView.setData(adPlace)
    }

    public override fun destroy() {
        // boundView is null when the item was never bound, and destroy then does nothing.
        val adView = this.boundView as RectangleAdContentView?
        if (adView != null) {
            adView.destroy()
        }
    }

    override fun getGroupKey(): Int = Companion.viewType

    companion object {
        private val viewType: Int = ContentItem.idCounter.incrementAndGet()
    }
}
