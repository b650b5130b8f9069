package listbase

import app.feed.FeedSource
import app.install.NewsService
import listmodel.ListViewModel
import pl.obsalix.news.list.base.ListFragment

/**
 * A channel screen over its channel's view model: it names the view model and its loader layout,
 * and sets up its recycler once the list screen is ready. reelAnalytics() is the app's service,
 * which hands out the channels' view models.
 */
abstract class BaseListFragment : ListFragment() {

    abstract val listViewModel: ListViewModel

    abstract val layoutId: Int

    override fun getDataSource(): FeedSource = listViewModel.channel

    override fun getLayoutResId() = layoutId

    override fun setupViews() = setupRecycler()

    open fun setupRecycler() {}

    fun reelAnalytics(): NewsService = requireService()
}
