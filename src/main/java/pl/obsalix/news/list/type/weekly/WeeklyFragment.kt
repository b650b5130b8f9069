/*
 * Shows the service's secondary channel as a grid list with item spacing and pull-to-refresh, and
 * opens the news pager when an entry is clicked on weeklyScreen. onReady sets up the item
 * decoration, the refresh listener, the ListTypeConfig adapter and the grid, then subscribes to
 * the channel's loaded feed. onRefresh and refreshContent subscribe again through buildFeedStream.
 * Both paths record channelId for click navigation and keep their observer in disposables.
 * onDestroyView drops the adapter so onReady builds a new one.
 */
package pl.obsalix.news.list.type.weekly

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.viewbinding.RefreshListBinding
import app.functions.Callback2
import com.google.android.play.core.appupdate.b_2
import app.grid.GridItemDecoration
import app.navigation2.EventWrapper
import app.navigation2.NewsEventListener
import app.navigation2.NewsPagerFragmentArgs
import app.feed.ChannelViewBinder
import app.news.handlers.ItemSpanLookup
import gridlist.ListScrollListener
import app.news.list.ListTypeConfig
import io.reactivex.internal.observers.ConsumerSingleObserver
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import pl.obsalix.news.list.ListLambdaBase
import pl.obsalix.news.list.NewsEntryContext
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import weekly.WeeklyCallback
import app.news.embed2.CallbackAdapter as WeeklyConsumerAdapter

class WeeklyFragment : BaseTabFragment<RefreshListBinding>(R.layout.item_refresh_list_view_entire),
        NewsEventListener, SwipeRefreshLayout.OnRefreshListener {

    override fun refreshContent()
    {
        // The service null check comes first, so requireService is not reached without a service.
        // Setting isRefreshing from code does not fire the listener, so onRefresh is called
        // directly.
        if (service != null && requireService().secondaryChannel != null) {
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
            // The app only navigates while weeklyScreen is the current destination; otherwise the
            // click event is dropped.
            if (destination == null || destination.id != R.id.weeklyScreen) return

            val entry = event.value as NewsEntryContext
            // The click is sent to analytics, with the entry's traffic service name, before
            // navigation starts.
            Analytics.trackEvent(AnalyticsEvent.WEEKLY_SCREEN_CLICK, entry.embed.getServiceNameTraffic())
            navController.navigate(
                R.id.action_weekly_to_newsPager, NewsPagerFragmentArgs(
                    channelId,
                    entry.embed.getId()
                ).toBundle(), null
            )
        }
    }

    override fun onRefresh()
    {
        val channel = requireService().secondaryChannel

        if (channel != null) {
            channelId = channel.sourceId
            val feed = channel.buildFeedStream()
            // The first consumer handles a successful feed result and the second handles an error,
            // as ConsumerSingleObserver expects.
            val observer = ConsumerSingleObserver(
                WeeklyConsumerAdapter(WeeklyCallback(this, 0), 8),
                WeeklyConsumerAdapter(WeeklyCallback(this, 1), 9)
            )
            feed.subscribe(observer)
            // The observer is tracked in disposables so the subscription can be disposed with the
            // fragment's others.
            disposables.add(observer)
        }
    }

    override fun onDestroyView()
    {
        // The adapter is destroyed and cleared before super, so the next view gets a new adapter
        // from onReady rather than reusing this one.
        listAdapter?.destroy()
        listAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        binding!!.list.addOnScrollListener(ListScrollListener(1))
    }

    override fun createBindingInflater(): Callback2 = pageSource
    override fun onReady()
    {
        val channel = requireService().secondaryChannel

        if (channel != null) {
            // smallMargin comes from the vertical margin dimension and bigMargin from the
            // horizontal one. GridItemDecoration receives bigMargin first and then smallMargin
            // twice.
            val smallMargin = requireContext().resources.getDimensionPixelSize(R.dimen.verticalAppMargins)
            val bigMargin = requireContext().resources.getDimensionPixelSize(R.dimen.horizontalAppMargins)

            binding!!.list.addItemDecoration(GridItemDecoration(bigMargin, smallMargin, smallMargin))
            binding!!.refresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary, null))
            binding!!.refresh.setOnRefreshListener(this)

            requireContext().apply {
                val provider = androidx.room.s_2(
                    R.layout.item_grid_title_view,
                    ChannelViewBinder(channel, 2),
                    18
                )
                val config = ListTypeConfig(this, requireService(), channel, this@WeeklyFragment, provider)

                binding!!.list.layoutManager =
                    GridLayoutManager(this@WeeklyFragment.context, config.getSpanCount()).apply {
                        spanSizeLookup = ItemSpanLookup(config, 2)
                    }

                listAdapter = config
            }

            this.channelId = channel.sourceId
            val feed = channel.loadFeed()
            val observer = ConsumerSingleObserver(
                WeeklyConsumerAdapter(WeeklyCallback(this, 0), 8),
                WeeklyConsumerAdapter(WeeklyCallback(this, 1), 9)
            )
            feed.subscribe(observer)
            disposables.add(observer)
        } else {
            // Without a secondary channel, no decoration, adapter or feed is set up and
            // pull-to-refresh stays disabled.
            binding!!.refresh.isEnabled = false
        }
    }

    private val pageSource = WeeklyCallback(this, 2)
    var listAdapter: ListTypeConfig? = null
    private lateinit var channelId: String
}
