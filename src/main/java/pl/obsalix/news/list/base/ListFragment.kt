package pl.obsalix.news.list.base

import app.feed.FeedSource
import app.install.NewsService
import pl.obsalix.news.list.type.BaseNewsListFragment
import pl.obsalix.news.list.type.NewsEntriesAdapter

/**
 * A channel screen that gives its channel (getDataSource) and its loader layout, and sets up its
 * views once the list screen is ready: it hands the list an adapter and loads the first page.
 * Pages and errors show as in every channel list (submitData).
 */
abstract class ListFragment : BaseNewsListFragment() {

    val newsService: NewsService
        get() = requireService()

    abstract fun getDataSource(): FeedSource

    override val channel: FeedSource
        get() = getDataSource()

    override val spanCount: Int
        get() = binding.recycler.internalAdapter!!.getSpanCount()

    open fun setupViews() {}

    override fun onReady() {
        super.onReady()
        setupViews()
    }

    /** Lays the list out in the adapter's columns. */
    fun setAdapter(adapter: NewsEntriesAdapter) = binding.recycler.run {
        listAdapter = adapter
        setup()
    }

    /** The adapter that the loaded pages go to (ListViewHandler hands each page to the list's adapter). */
    fun setLoadListener(listener: NewsEntriesAdapter) {
        binding.recycler.listAdapter = listener
    }

    fun loadFirstPage() = submitData(channel.loadFeed())
}
