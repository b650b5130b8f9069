/*
 * Shows a channel's feed in a recycler view and loads that feed once. load2 stores the config,
 * publishes the page data, and registers the channel's FeedSource in the service's channel cache
 * for this lifecycle. It then binds the recycler to that source and subscribes to the feed load.
 * ChannelViewCallback handles both outcomes: it fills the adapter and applies any state kept by
 * restoreState. destroy ends the subscription and destroys the internal adapter.
 */
package app.scroll

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.h1_2
import androidx.recyclerview.widget.t_2
import androidx.room.s_2
import io.reactivex.functions.Consumer
import com.google.common.util.concurrent.j0
import app.feed.ChannelViewBinder
import app.feed.FeedSource
import ie.q_2
import io.reactivex.internal.observers.h_2
import app.model.AChannelNews as ChannelNews
import app.location.Dimensions
import io.reactivex.disposables.CompositeDisposable
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ChannelNewsRecyclerView
import app.support2.Share as ShareData
import app.viewbinding.PartViewBinding

class ChannelNewsView(context: Context) : BaseContentView(context, null, 0) {

    /**
     * Holds the feed subscription so that destroy can end it.
     */
    private val disposables = CompositeDisposable()
    /**
     * The toolbar field of this binding holds the ChannelNewsRecyclerView, so every use casts it
     * back.
     */
    val binding: PartViewBinding

    init {
        // The layout is inflated without attaching and then added explicitly as this frame's only
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.channel_news_content_view, this, false)
        addView(view)
        // If the lookup yields null, the constructor throws a NullPointerException that names the
        // missing resource id.
        val recyclerView = com.google.android.play.core.appupdate.b_2.e(view, R.id.recyclerView) as ChannelNewsRecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(R.id.recyclerView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        binding = PartViewBinding(view as ConstraintLayout , recyclerView, 0)

        recyclerView.apply {
            addOnScrollListener(t_2(this@ChannelNewsView, 1))
            j0.d(this)
        }

    }

    /**
     * Set only by load2. getShare and ChannelViewCallback read it, so calling them before load2
     * throws UninitializedPropertyAccessException.
     */
    lateinit var config2: NewsContentViewConfig
    /**
     * Kept until the feed arrives, then applied once and cleared by ChannelViewCallback.
     */
    var savedState: Parcelable? = null

    private fun setupRecyclerView(
        feedSource: FeedSource) = with(binding.toolbar as ChannelNewsRecyclerView) {
        bindChannel(
            config2.service,
            feedSource,
            config2.eventListener,
            s_2(R.layout.item_simple_header, ChannelViewBinder(feedSource, 1), 18)
        )
    }

    override fun load2(config: NewsContentViewConfig) {
        val news = config.news
        this.config = config
        // A non-null adapter means an earlier load already bound the channel, so a second call
        // throws.
        if ((binding.toolbar as ChannelNewsRecyclerView).adapter != null) throw IllegalAccessError("You can call load() function only once")
            this.config2 = config
            // A channel page has no text-to-speech data. setPagedData throws if page data is
            // already set, and otherwise fires OnPageReadyEvent.
            val pagedContent = PageData(news, null)
            setPagedData(pagedContent)
            val source = (news as ChannelNews).channel
            // The cache is keyed first by lifecycle and then by sourceId. putIfAbsent keeps the
            // first source registered for an id.
            var lcChannelCache = config.service.memoryDb.channelCache
            var lifecycleMap = lcChannelCache[config.lifecycle]
            if(lifecycleMap == null){
                lifecycleMap = LinkedHashMap<String, FeedSource>()
                lcChannelCache.put(config.lifecycle, lifecycleMap)
            }
            lifecycleMap.putIfAbsent(source.sourceId, source)
            this.setupRecyclerView(source)

        // Callback kind 0 receives the loaded list and kind 1 receives the error. The subscription
        // goes into disposables.
        val single = source.loadFeed(true)
        val onSuccess = ChannelViewCallback(this, 0)
        val onError = ChannelViewCallback(this, 1)
        val e = h_2(Consumer { onSuccess(it) }, Consumer { onError(it) })
        single.e(e)
        this.disposables.add(e)


    }

    override fun saveState(): Parcelable? = (binding.toolbar as ChannelNewsRecyclerView).onSaveInstanceState()


    /**
     * Only stores the state, so it takes effect after the feed's items have been submitted.
     */
    override fun restoreState(parcelable: Parcelable) {
        savedState = parcelable
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * After dispose, a CompositeDisposable also disposes anything added to it later, so a load
     * finishing after destroy is cancelled.
     */
    override fun destroy() {
        disposables.dispose()
        (binding.toolbar as ChannelNewsRecyclerView).internalAdapter?.destroy()
    }

    /**
     * The channel title fills both text fields of the share, alongside the desktop link.
     */
    override fun getShare(): ShareData? {
        val news = config2.news as ChannelNews
        val title = news.channel.title
        return ShareData(title, title, news.linkDesktop)
    }

    override val pageScrollData: PageScrollData?
        get() = null

    /**
     * Only the top padding is recomputed from the context; left, right and bottom are kept.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val recyclerView = binding.toolbar as ChannelNewsRecyclerView

        recyclerView.setPadding(recyclerView.paddingLeft,
                                Dimensions.toPx(h1_2.d(context)),
                                recyclerView.paddingRight,
                                recyclerView.paddingBottom)
    }
}
