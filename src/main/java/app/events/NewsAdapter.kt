/*
 * Fills a paged list of news entries, with each page shown in a NewsView. Every holder that is
 * created is tracked weakly. saveState stores each live holder's view state by news id in a
 * Bundle. After restoreState, each bind that finds its id restores that state and uses it up.
 * Every bind configures the view and loads the news. The last position also reacts to the end
 * state that v recorded.
 */
package app.events

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import app.install.NewsService
import app.navigation2.NewsEventListener
import app.scroll.NewsViewConfig
import app.scroll.ScrollListener
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.news.content.NewsViewState
import pl.obsalix.news.news.content.SavedState
import pl.obsalix.news.view.component.content.NewsView
import v1.m_2
import v1.o_2
import v1.b
import v1.q
import v1.r
import java.util.WeakHashMap

class NewsAdapter(
    private val lifecycle: Lifecycle,
    private val service: NewsService,
    private val eventListener: NewsEventListener,
    private val contentConfig: ScrollListener,
) :
    r<ANewsEntry, RecyclerView.ViewHolder>(ANewsEntry.DIFF_CALLBACK), StatefulAdapter, Destroyable2 {

    /**
     * Bundle results from onSaveInstanceState()
     */
    private var savedState: SavedState? = null

    // weak set of the created holders
    private val holderStates = WeakHashMap<NewsHolder, Any>()

    override fun saveState(): Parcelable {
        // Each live holder saves one NewsViewState, keyed by the id of the entry it last bound.
        val newsViewStates = holderStates.keys.mapTo(ArrayList()) { newsHolder ->
            NewsViewState(
                newsId = newsHolder.newsId,
                state = newsHolder.view.onSaveInstanceState(),
            )
        }

        val bundle = Bundle().apply {
            // This key must match the one restoreState reads.
            putParcelable("newsAdapterState", SavedState(newsViewStates))
        }

        return bundle
    }

    override fun restoreState(savedState: Parcelable) {
        if (savedState is Bundle) {
            // A class loader is set so that SavedState can be unparcelled from the Bundle.
            if (savedState.classLoader == null) {
                savedState.classLoader = NewsAdapter::class.java.classLoader
            }

            // Any input that is not a Bundle is ignored. The states wait here until binds use
            // them.
            this.savedState = savedState.getParcelable<SavedState>("newsAdapterState")
        }
    }

    override fun destroy() {
        // Holders stay in holderStates after their views are destroyed.
        holderStates.keys.forEach {
            it.view.destroy()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NewsHolder

        val newsView = holder.view
        newsView.tag = position

        // The !! throws if u returns null for this position.
        val newsEntry = u(position)!!

        holder.newsId = newsEntry.getId()

        // Each match is used once and then removed. Example: saved ids 1 and 2; binding 2 removes
        // its state; binding 1 empties the list, and savedState becomes null.
        savedState?.let {
            val states = it.viewsStates

            val newsState = states.firstOrNull { s -> s.newsId == holder.newsId }

            if (newsState != null) {
                newsView.onRestoreInstanceState(newsState.state)

                states -= newsState
            }

            if (states.isEmpty()) {
                savedState = null
            }
        }

        val url = newsEntry.getUrl()
        val platform = newsEntry.getPlatform()

        // A new config is built on every bind, carrying the position and the non-null value of
        // t().
        newsView.config = NewsViewConfig(url, platform, lifecycle, service, eventListener, contentConfig, position, t()!!, null)
        newsView.loadNews()

        // on the last item: retry after a retryable error, otherwise hand the view to the current list
        if (position == itemCount - 1) {
            // v must have been called with END before the last position is bound; otherwise
            // reading the lateinit listEndState throws.
            if (listEndState == m_2.RETRYABLE_ERROR) {
                t()!!.q()
            }

            // After END reports DONE, the last view is no longer passed to b.
            if (listEndState != m_2.DONE) {
                val currentList = t()!!
                currentList.b(newsView)
            }
        }
    }
    private lateinit var listEndState: m_2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = NewsHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_news_view, parent, false) as NewsView,
        )

        // Registers the holder so saveState and destroy can reach it.
        holderStates[holder] = Any()

        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as NewsHolder).let {
            // The view is destroyed when it is recycled; a later bind calls loadNews again.
            it.view.destroy()
        }
    }

    override fun v(type: o_2, state: m_2, e: Throwable?) {
        // Only END updates are recorded; other types are ignored.
        if (type == o_2.END) {
            listEndState = state
        }
    }

    private fun setNewsViewLayoutHeight(position: Int, height: Int) {
    }
}
