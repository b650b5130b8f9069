/*
 * A feed item for the next news entry, which may arrive before or after the view is bound. setNews
 * stores the entry and pushes it at once to a bound view. If no view is bound yet, bindView
 * delivers it later, when attached is set and loaded is not.
 */
package feed

import android.view.View
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.view.component.NextNewsView

class NextNewsItem : ContentItem() {
    private var news: ANewsEntry? = null
    /**
     * Set once setNews has supplied an entry.
     */
    private var attached: Boolean = false
    /**
     * Set once the entry has reached a bound view directly from setNews, so a later bind does not
     * push it again.
     */
    private var loaded: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.item_next_news_view
    }

    override fun bindView(view: View) {
        val nextNewsView = view as NextNewsView
        val listener = this.eventListener
        service // fails if the service has not been set yet
        nextNewsView.listener = listener
        if (this.attached && !this.loaded) {
            nextNewsView.setNews(news)
        }
    }

    override fun getGroupKey(): Int = Companion.viewType

    override fun useViewExclusively(): Boolean {
        return true
    }

    fun setNews(news: ANewsEntry) {
        this.news = news
        this.attached = true
        val nextNewsView = this.boundView as NextNewsView?
        if (nextNewsView != null) {
            nextNewsView.setNews(news)
            this.loaded = true
        }
    }

    companion object {
        private val viewType: Int = ContentItem.idCounter.incrementAndGet()
    }
}
