/*
 * Shows the service's primary channel as a grid list with pull-to-refresh, and opens the news
 * pager when an entry is clicked. onReady builds the ListTypeConfig adapter and grid layout once
 * the service is ready, then subscribes to the channel's loaded feed. onRefresh and refreshContent
 * subscribe again through buildFeedStream instead. Both paths record channelId, which the click
 * handler passes on, and add their observer to disposables. onDestroyView drops the adapter so the
 * next onReady builds a new one.
 */
package pl.obsalix.news.list.type.latest

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.viewbinding.RefreshListBinding
import app.functions.Callback2
import com.google.android.play.core.appupdate.b_2
import app.callbacks.CallbackDispatcher
import app.navigation2.EventWrapper
import app.navigation2.NewsEventListener
import app.navigation2.NewsPagerFragmentArgs
import app.news.handlers.ItemSpanLookup
import app.news.list.LatestFragmentCallback
import gridlist.ListScrollListener
import app.news.list.ListTypeConfig
import io.reactivex.internal.observers.ConsumerSingleObserver
import news.service.CallbackAdapter as ConsumerAdapter
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import pl.obsalix.news.list.ListLambdaBase
import pl.obsalix.news.list.NewsEntryContext
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent

class LatestFragment : BaseTabFragment<RefreshListBinding>(R.layout.item_refresh_list_view_entire),
        NewsEventListener, SwipeRefreshLayout.OnRefreshListener {

    override fun refreshContent()
    {
        // The service null check comes first, so requireService is not reached when there is no
        // service. Setting isRefreshing from code does not call the refresh listener, so onRefresh
        // is called directly to start the reload.
        if (service != null && requireService().primaryChannel != null) {
            binding!!.refresh.isRefreshing = true
            onRefresh()
        }
    }

    override fun onEvent(event: EventWrapper)
    {
        if (event is ListLambdaBase) {

            //check if visible
            val navController = b_2.f(requireView())
            val destination = navController.currentDestination
            // Clicks are ignored unless the nav graph is currently on latestScreen, so an event
            // that arrives while another screen is shown does not try to navigate from the wrong
            // destination.
            if (destination == null || destination.id != R.id.latestScreen) return

            val entry = event.value as NewsEntryContext
            Analytics.trackEvent(AnalyticsEvent.LATEST_SCREEN_CLICK, entry.embed.getServiceNameTraffic())
            // channelId must already have been set by onReady or onRefresh, because reading an
            // unset lateinit property throws.
            navController.navigate(
                R.id.action_latest_to_newsPager, NewsPagerFragmentArgs(
                    channelId,
                    entry.embed.getId()
                ).toBundle(), null
            )
        }
    }

    override fun onRefresh()
    {
        val channel = requireService().primaryChannel

        if (channel != null) {
            channelId = channel.sourceId
            val feed = channel.buildFeedStream()
            // ConsumerSingleObserver takes a success consumer and an error consumer; the two
            // callbacks here differ only in their numeric arguments.
            val observer = ConsumerSingleObserver(
                ConsumerAdapter(LatestFragmentCallback(this, 1), 22),
                ConsumerAdapter(LatestFragmentCallback(this, 2), 23)
            )
            feed.subscribe(observer)
            // Adding the observer to disposables lets this subscription be disposed along with the
            // fragment's others.
            disposables.add(observer)
        }
    }

    override fun onDestroyView()
    {
        // The adapter is destroyed and cleared before super, so a recreated view gets a fresh
        // adapter from onReady rather than the old instance.
        listAdapter?.destroy()
        listAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding!!.list.addOnScrollListener(ListScrollListener(0))
    }

    override fun createBindingInflater(): Callback2 = Callback2 { pageSource(it) }
    override fun onReady()
    {
        val channel = requireService().primaryChannel

        if (channel != null) {
            binding!!.refresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary, null))
            binding!!.refresh.setOnRefreshListener(this)

            requireContext().apply {
                val provider = androidx.room.s_2(
                    R.layout.item_grid_title_view,
                    CallbackDispatcher(channel, 10),
                    18
                )
                val config = ListTypeConfig(this, requireService(), channel, this@LatestFragment, provider)

                binding!!.list.layoutManager =
                    GridLayoutManager(this@LatestFragment.context, config.getSpanCount()).apply {
                        spanSizeLookup = ItemSpanLookup(config, 1)
                    }

                listAdapter = config
            }

            this.channelId = channel.sourceId
            val feed = channel.loadFeed()
            val observer = ConsumerSingleObserver(
                ConsumerAdapter(LatestFragmentCallback(this, 1), 22),
                ConsumerAdapter(LatestFragmentCallback(this, 2), 23)
            )
            feed.subscribe(observer)
            disposables.add(observer)
        } else {
            // Without a primary channel, no adapter or feed is set up and pull-to-refresh stays
            // disabled.
            binding!!.refresh.isEnabled = false
        }
    }

    private val pageSource = LatestFragmentCallback(this, 0)
    var listAdapter: ListTypeConfig? = null
    private lateinit var channelId: String
}
