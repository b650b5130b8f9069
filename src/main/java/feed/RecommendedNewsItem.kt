/*
 * A feed item that shows recommended entries in a RecommendedNewsListView. Binding wraps each
 * entry as a RecommendedItem, inserts an extra slot, sets the header title and fills the columns.
 * destroy passes teardown to the bound view when there is one.
 */
package feed

import android.view.View
import app.events.ContentItem
import app.events.Destroyable2
import app.news.handlers.RecommendedItem
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.view.component.RecommendedNewsListView
import pl.obsalix.news.view.component.categoryheader.ObsalixCategoryHeaderView

class RecommendedNewsItem(val recommended: List<ANewsEntry>) : ContentItem(), Destroyable2 {

    override fun getLayoutResId(): Int {
        return R.layout.item_recommended_news_list_view
    }

    override fun useViewExclusively(): Boolean {
        return true
    }

    override fun bindView(view: View) {
        val recommendedView = view as RecommendedNewsListView
        service // fails if the service has not been set yet
        val listener = this.eventListener
        // Each entry is wrapped with a false flag; the copy is mutable so the slot below can be
        // inserted.
        val items = this.recommended.map { RecommendedItem(it, false) }.toMutableList()
        // Slot for an extra entry after the first three recommendations
        if (3 <= items.size) {
            // With 5 recommendations the null slot becomes the fourth of 6 items; with exactly 3
            // it is appended at the end, and with fewer than 3 none is added.
            items.add(3, RecommendedItem(null, true))
        }
        recommendedView.recommended = items
        recommendedView.eventListener = listener
        val headerView = recommendedView.binding.content as ObsalixCategoryHeaderView
        val headerText = recommendedView.getContext().getString(R.string.recommended_news_title)
        headerView.setText(headerText)
        // Columns are filled last, after the items and the listener are in place.
        recommendedView.populateColumns()
    }

    public override fun destroy() {
        val recommendedView = this.boundView as RecommendedNewsListView?
        if (recommendedView != null) {
            recommendedView.destroy()
        }
    }

    override fun getGroupKey(): Int = Companion.viewType

    companion object {
        private val viewType: Int = ContentItem.idCounter.incrementAndGet()
    }
}
