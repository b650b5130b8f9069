/*
 * Adapts news entries into NewsView pages and keeps each view's state across save and restore.
 * Created holders are tracked weakly, so saveState can store every live view's state keyed by news
 * id. restoreState only holds that state as pending, and onBindViewHolder applies each entry once
 * a holder with a matching id is bound. y records the end-of-list load state, which binding the
 * last position uses to retry or to show loading.
 */
package pl.obsalix.news.news.content

import app.events.Destroyable2 as Destroyable
import adapter.NewsAdapterCallback
import analytics.ReelAnalytics
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.StatefulAdapter
import events.ReelEventListener
import java.util.WeakHashMap
import kotlinx.android.parcel.Parcelize
import n1.g_2
import n1.h_2
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.view.component.content.NewsView
import util.BundleUtils

internal class NewsAdapter(
        private val lifecycleOwner: androidx.lifecycle.h_2,
        private val statsTracker: ReelAnalytics,
        private val contentListener: ReelEventListener,
        private val viewListener: NewsView.Listener
) : h_2<ANewsEntry, NewsAdapter.NewsViewHolder>(ANewsEntry.DIFF_CALLBACK), StatefulAdapter, Destroyable {

    /**
     * The weak keys let holders dropped by the recycler be garbage-collected without explicit
     * removal. The values are placeholders, and only the keys are used.
     */
    private val holderViews = WeakHashMap<NewsViewHolder, Any>()

    private var pendingState: SavedState? = null
    /**
     * This is assigned only in y for the END type. Because it is lateinit, reading it when the
     * last item binds throws if y has not run yet.
     */
    private lateinit var listEndState: g_2.f_2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_news_view, parent, false)
            .let { it as NewsView }
            .let { NewsViewHolder(it) }
            .also { holderViews[it] = Any() }

    override fun onBindViewHolder(vh: NewsViewHolder, position: Int) = vh.newsView.run {

        // Pass current position to the view
        setTag(position)
        // Bind the item, check if we have saved state and actually bind it
        x(position)!!.apply {
            // This id is recorded so saveState can key this view's state by news id.
            vh.newsId = id
            pendingState?.let { saved ->

                saved.viewsStates
                    .find { it.newsId == id }
                    ?.also { vsm ->

                        vh.newsView.onRestoreInstanceState(vsm.state)
                        // Removing the applied entry makes a later bind of the same id start fresh
                        // instead of restoring again.
                        saved.viewsStates.remove(vsm)
                    }

                // Once every saved entry has found its view, the pending state is dropped, so
                // later binds skip the search.
                if (saved.viewsStates.isEmpty()) pendingState = null
            }
        }.run {

            // Create view argument object with all the required data
            NewsView.Args(
                newsUrl = url,
                isWebView = openInWebView,
                lifecycleOwner = lifecycleOwner,
                statsTracker = statsTracker,
                contentListener = contentListener,
                viewListener = viewListener,
                position = position,
                pager = w()!!,
                newsMapper = NewsAdapterCallback(this@NewsAdapter)
            )
        }.let {

            // Set view args and start binding logic
            vh.newsView.args = it
            vh.newsView.bind()
        }

        // This runs when the last item is bound, try to load more news
        if (position == itemCount - 1) {

            // Retry the list if loading failed
            if (listEndState == g_2.f_2.RETRYABLE_ERROR) w()!!.s()

            // Until the list is done, show loading and let the view follow the list's load state
            if (listEndState != g_2.f_2.DONE) {
                vh.newsView.loadingState.showLoading()
                w()!!.c(vh.newsView)
            }
        }
    }

    /**
     * The list is wrapped under the key that restoreState reads. For example, three live holders
     * give three NewsViewState entries, and a holder never bound has a null newsId.
     */
    override fun saveState(): Parcelable {
        return Bundle().apply {
            putParcelable(
                "newsAdapterState",
                SavedState(
                    holderViews.entries.map { entry ->
                        NewsViewState(
                            entry.key.newsId,
                            entry.key.newsView.onSaveInstanceState()
                        )
                    }.toMutableList()
                )
            )
        }
    }

    override fun restoreState(savedState: Parcelable) {
        if(savedState is Bundle) {
            // Setting this adapter's loader lets the Bundle unparcel the custom SavedState class.
            if (savedState.classLoader == null) {
                savedState.classLoader = NewsAdapter::class.java.classLoader
            }
            pendingState = BundleUtils.getParcelableCompat<SavedState?>(
                savedState,
                "newsAdapterState",
                SavedState::class.java
            )
        }
    }

    override fun onViewRecycled(holder: NewsViewHolder) {

        // Each recycled view is destroyed, and onBindViewHolder calls bind again when the holder
        // is reused.
        holder.newsView.destroy()
    }

    override fun destroy() {
        // This reaches every holder still held in the weak map, including holders that were never
        // recycled.
        holderViews.entries.forEach { it.key.newsView.destroy() }
    }

    override fun y(type: g_2.i_2, state: g_2.f_2, e: Throwable?) {
        if(type == g_2.i_2.END) listEndState = state
    }

    internal class NewsViewHolder(val newsView: NewsView) : RecyclerView.ViewHolder(newsView) {
        var newsId: String? = null
    }
}
