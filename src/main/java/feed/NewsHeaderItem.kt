package feed

import android.view.View
import app.events.ContentItem
import app.news.handlers.TitleData
import pl.obsalix.news.R
import pl.obsalix.news.view.component.NewsHeaderView

/**
 * A feed item that hands its TitleData header to a NewsHeaderView, keeps that view to itself, and
 * names itself by the header text.
 */
class NewsHeaderItem(val header: TitleData) : ContentItem() {

    override fun getLayoutResId(): Int {
        return R.layout.item_news_header_view
    }

    override fun bindView(view: View) {
        val headerView = view as NewsHeaderView
        headerView.setData(header)
    }

    override fun useViewExclusively(): Boolean {
        return true
    }

    override fun getGroupKey(): Int = Companion.viewType

    override fun getName(): String {
        // A null header text gives an empty name.
        return (header.text).orEmpty()
    }

    companion object {
        /**
         * Drawn once per class from the shared counter.
         */
        private val viewType: Int = ContentItem.idCounter.incrementAndGet()
    }
}
