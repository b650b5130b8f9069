package pl.obsalix.news.list.type.regular

import app.channel.list.RegularChannelFragmentArgs as ChannelFragmentArgs
import news.service.CallbackAdapter as ChannelConsumerAdapter
import app.feed.FeedSource
import invoker.SwitchingInvoker
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.util.collections.SynchronizedLazy
import app.media.TaggedHolder
import pl.obsalix.news.list.type.BaseNewsListFragment
import pl.obsalix.news.list.type.ListViewHandler as FeedCallback

/**
 * Lists the feed of the one channel chosen by the channelId navigation argument, with its column
 * count taken from a lazily computed value.
 */
class RegularChannelFragment : BaseNewsListFragment() {

    override val channel: FeedSource
        get() = requireService().findChannel(viewModel2.value.channelId)!!

    override fun onReady()
    {
        super.onReady()
        // The recycler is bound to the channel before its feed is loaded, and the feed's observer
        // is kept in disposables so it can be disposed later.
        binding!!.recycler.bindChannel(requireService(), channel, this, null)
        val feed = channel.loadFeed()
        val observer = ConsumerSingleObserver(
                ChannelConsumerAdapter(FeedCallback(this, 0), 20),
                ChannelConsumerAdapter(FeedCallback(this, 1), 21)
        )
        feed.subscribe(observer)
        disposables.add(observer)
    }

    override val spanCount: Int
        get() = columnCount.value as Int
    private val columnCount =
            SynchronizedLazy(SwitchingInvoker(this, 4))
    private val viewModel2: Lazy<ChannelFragmentArgs> =
            androidx.navigation.NavArgsLazy(ChannelFragmentArgs::class) { requireArguments() }
}
