package pl.obsalix.news.list.type

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.FeedSource
import app.functions.Callback2
import androidx.navigation.fragment.findNavController
import app.navigation2.EventWrapper
import app.navigation2.NewsEventListener
import app.navigation2.NewsPagerFragmentArgs
import com.facebook.shimmer.ShimmerFrameLayout
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import pl.obsalix.news.BaseFragment
import pl.obsalix.news.R
import pl.obsalix.news.list.ListViewModel
import pl.obsalix.news.list.NewsEntryContext

/**
 * A channel's list screen: its entries with pull to refresh, a shimmer loader while a page loads
 * after an error, the error view (a tap retries) and the new-entries hint (a tap goes to the top).
 * The list follows the home tab's channel requests (ListViewModel): a request for this channel
 * goes to the top and refreshes. Subclasses give the channel and the grid's column count, and load
 * the first page in onReady; ListViewHandler shows the pages and errors. A tapped entry opens the
 * article pager of the channel.
 */
abstract class BaseNewsListFragment : BaseFragment<ListFragmentBinding>(), NewsEventListener,
    SwipeRefreshLayout.OnRefreshListener {

    abstract val channel: FeedSource

    abstract val spanCount: Int

    /** The loader added over the list on the first retry (ListLoaderAction); its shimmer has the id loader. */
    open fun getLayoutResId(): Int = R.layout.list_loader_view

    var shimmerLayout: ShimmerFrameLayout? = null

    val subscriptions: CompositeDisposable
        get() = disposables

    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<ListViewModel> = ViewModelLazy(
        ListViewModel::class,
        { ActivityViewModelStoreSupplier(this)() as ViewModelStore },
        { ActivityStoreSupplier(this)() as ViewModelProvider.Factory },
        { ActivityCreationExtrasSupplier(this)() as CreationExtras },
    )

    override fun createBindingInflater(): Callback2 = Callback2 { ListViewHandler(this, 2)(it) }

    override fun onReady() {
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.errorView.setOnClickListener { ListLoaderAction(this, 0)() }
        binding.hint.setOnClickListener { ListLoaderAction(this, 1)() }
        viewModel.value.liveData.observe(viewLifecycleOwner) { ListViewHandler(this, 3)(it) }
    }

    /** A tapped entry opens the article pager of this channel on it. */
    override fun handleEvent(event: EventWrapper) {
        val entry = (event.value as? NewsEntryContext ?: return).embed
        findNavController().navigate(R.id.newsPagerFragment, NewsPagerFragmentArgs(channel.sourceId, entry.getId()).toBundle())
    }

    override fun onRefresh() = submitData(channel.buildFeedStream())

    /** Shows the page that page loads, or its error. */
    fun submitData(page: Single<*>) {
        disposables.add(page.subscribe({ ListViewHandler(this, 0)(it) }, { ListViewHandler(this, 1)(it) }))
    }
}
