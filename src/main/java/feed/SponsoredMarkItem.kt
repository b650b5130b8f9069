/*
 * A feed item that hands its NewsLabel to a NewsSponsoredMarkView on bind, under a group key
 * shared by all items of this class.
 */
package feed

import android.view.View
import app.events.ContentItem
import app.news.model.NewsLabel
import pl.obsalix.news.R
import pl.obsalix.news.view.component.NewsSponsoredMarkView

class SponsoredMarkItem(val data: NewsLabel) : ContentItem() {

    override fun getLayoutResId(): Int {
        return R.layout.item_news_sponsored_mark_view
    }

    override fun bindView(view: View) {
        (view as NewsSponsoredMarkView).setData(this.data)
    }

    override fun getGroupKey(): Int = Companion.viewType

    companion object {
        private val viewType: Int = ContentItem.idCounter.incrementAndGet()
    }
}
