/*
 * A feed item that passes its NewsSource to a NewsSourceView on bind; all items of this class
 * share one group key, drawn once from the shared counter.
 */
package feed

import android.view.View
import app.events.ContentItem
import app.news.model.NewsSource
import pl.obsalix.news.R
import pl.obsalix.news.view.component.NewsSourceView

class NewsSourceItem(val source: NewsSource) : ContentItem() {

    override fun getLayoutResId(): Int {
        return R.layout.item_news_source_view
    }

    override fun bindView(view: View) {
        val sourceView = view as NewsSourceView
        sourceView.setData(source)
    }

    override fun getGroupKey(): Int = Companion.viewType

    companion object {
        private val viewType: Int = ContentItem.idCounter.incrementAndGet()
    }
}
