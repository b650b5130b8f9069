/*
 * Shows a swipeable list of articles from a channel, a section or a category channel, opened at a
 * chosen news. onReady picks the source from the arguments and hands a Single to loadSection,
 * which stores a selector. When the Single yields a list, setupPager installs a NewsAdapter and
 * submits the list with a Runnable that runs that selector. The selector, openChannel or
 * openSection, moves the pager to the chosen news and registers a page-change callback. A category
 * channel missing from memoryDb is first fetched by loadFirstPage, with an error view that
 * retries. The current news id is kept as saved state, and openChannel prefers it to the argument.
 */
package pl.obsalix.news.news

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedList
import r1.x_2 as NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import news.service.ApiClient
import app.functions.Callback2 as Callback
import app.functions.Callback2
import app.events.NewsAdapter
import app.events.NextNewsEmbedClickEvent
import app.events.OnPageReadyEvent
import app.feed.FeedSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.e_2
import io.reactivex.schedulers.Schedulers
import app.log.Logger
import app.news.model.NativeNews
import app.navigation2.ActionHomeScreenToNewsPhotoGalleryFragment
import app.navigation2.ActionNewsPagerFragmentToNewsFragment
import app.navigation2.ActionNewsPagerFragmentToNewsPagerFragment
import app.navigation2.ActionNewsPagerFragmentToWebBrowserFragment
import app.navigation2.BaseNewsFragment
import app.navigation2.EventWrapper
import app.navigation2.NewsPagerFragmentArgs
import app.navigation2.CurrentNewsIdProperty
import app.text.DependencyQuery
import app.scroll.OnPageReadyEventData
import pager.NewsPageChangeCallback
import pl.obsalix.news.backend.pojo.NewsPlatform
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.toolbar.NewsToolbarView
import pl.obsalix.news.view.component.content.NewsView
import app.sync.TaskDispatcher
import app.support2.StateProperty
import app.viewbinding.HeaderLoaderBinding
import app.viewbinding.NewsPagerBinding
import app.viewbinding.PartViewBinding
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import viewpager.getCurrentPageView
import viewpager.getPageView

class NewsPagerFragment : BaseNewsFragment<NewsPagerBinding>() {

    /**
     * Read by openChannel ahead of args.newsId and by the saved-state entry under "currentNewsId".
     */
    var currentNewsId: String? = null
    /**
     * On each layout it re-applies setSelectedTab to the current item. It is removed from the view
     * tree observer and cleared in onDestroyView.
     */
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set by setupPager and required by openSection. It is destroyed and cleared in onDestroyView.
     */
    var adapter: NewsAdapter? = null
    /**
     * Set by loadSection. setupPager's Runnable invokes it with null, and the lambdas used here
     * ignore that argument.
     */
    var newsSelector: Callback? = null
    /**
     * Registered by openSection, then unregistered and cleared in onDestroyView.
     */
    var pageChangeCallback: NewsPageChangeCallback? = null

    private val backHandler = Callback2 { findNavController().navigateUp() }

    val args: NewsPagerFragmentArgs by navArgs()

    var pagePosition = -1

    /**
     * The one saved-state entry, under the key "currentNewsId" and read from currentNewsId, which
     * savedStateConfig exposes.
     */
    private val savedState = e_2(
        "currentNewsId" to StateProperty(CurrentNewsIdProperty.currentNewsId, String::class) { currentNewsId }
    )

    override fun createNewsAction(url: String, platform: NewsPlatform): NavDirections {
        return ActionNewsPagerFragmentToNewsFragment(url, platform)
    }

    override fun createNewsPagerAction(channel: FeedSource, clickedId: String): NavDirections {
        return ActionNewsPagerFragmentToNewsPagerFragment(channel.sourceId, clickedId)
    }

    override fun createGalleryAction(title: String, photoAlbum: AlbumPhotoEmbed): NavDirections {
        // Precondition: the current page must be a NewsView whose page data holds a NativeNews, or
        // the !! or the cast throws.
        val view = (getCurrentPageView(binding.viewPager) as NewsView?)!!
        val pageData = view.pageData!!
        return ActionHomeScreenToNewsPhotoGalleryFragment(
            title,
            (pageData.news as NativeNews).dateLabel,
            photoAlbum
        )
    }

    override fun createWebAction(url: String, pageType: PageType): NavDirections {
        return ActionNewsPagerFragmentToWebBrowserFragment(url, pageType)
    }

    override fun getToolbar(): NewsToolbarView = binding.toolbarInclude.toolbar as NewsToolbarView

    override fun setSelectedTab(tabPosition: Int?) {
        // A given index picks that page's view and falls back to the current page when no view
        // exists there, and null means the current page. For example, tabPosition 3 with no view
        // built at 3 pauses the current page instead.
        val view = if (tabPosition != null) {
            getPageView(binding.viewPager, tabPosition) as NewsView?
                ?: getCurrentPageView(binding.viewPager) as NewsView?
        } else {
            getCurrentPageView(binding.viewPager) as NewsView?
        }
        // With no view, such as an empty pager, nothing is paused or flushed.
        if (view != null) {
            view.pause()
            val pageScrollData = view.pageScrollData
            if (pageScrollData != null) {
                Analytics.flush(pageScrollData.scroll, pageScrollData.contentHeight, pageScrollData.screenHeight)
            }
        }
    }

    fun loadFirstPage() {
        binding.loadingInclude.loadingView.visibility = View.VISIBLE
        service
        // Only reached for category channels, so the !! requires categoryChannelId.
        val categoryChannelId = args.categoryChannelId!!
        // DependencyQuery turns the response into a FeedSource. The network work runs on the io
        // scheduler, while setupPager or showError runs on the main thread.
        val disposable = ApiClient.fetchChannelNews(1, 1, categoryChannelId)
            .flatMap { response -> DependencyQuery(categoryChannelId, 2)(response) as Single<FeedSource> }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setupPager(it) }, { showError(it) })
        disposables.add(disposable)
    }

    fun loadSection(single: Single<*>, selector: Callback) {
        // On failure no pager is set up; for a category channel the error view offers a retry.
        val disposable = single.subscribe({ setupPager(it) }, { if (args.categoryChannelId != null) showError(it) else Logger.report(it) })
        disposables.add(disposable)
        // Kept for the Runnable that setupPager passes along with the list.
        newsSelector = selector
    }

    /** A category channel that memoryDb lacks, built from its first page: its feed is paged as a known channel's. */
    fun setupPager(channel: FeedSource) = loadSection(channel.loadFeed(), Callback { openChannel(channel, true) })

    /** Pages through the news of list (a paged list of news entries), then lets the selector pick the page shown. */
    fun setupPager(list: Any?) {
        binding.loadingInclude.loadingView.visibility = View.GONE
        val newsAdapter = NewsAdapter(viewLifecycleOwner.lifecycle, service, this, this)
        adapter = newsAdapter
        binding.viewPager.adapter = newsAdapter
        // list must be a PagedList or the cast throws. The Runnable passed with it runs the stored
        // selector with null.
        newsAdapter.s.c(list as PagedList<*>, Runnable { newsSelector?.invoke(null) })
    }

    /** The first page failed: the error view shows it, and its retry loads the first page again. */
    fun showError(error: Throwable) {
        Logger.report(error)
        binding.loadingInclude.loadingView.visibility = View.GONE
        with(binding.errorView) {
            setIcon(R.drawable.ic_info_loading_error_icon)
            setTexts(R.string.info_loading_error_title, R.string.info_loading_error_desc)
            // Retry hides the error view and starts over from loadFirstPage, which shows the
            // loading indicator again.
            setButtonAction(R.string.info_loading_error_ok) { visibility = View.GONE; loadFirstPage() }
            visibility = View.VISIBLE
        }
    }

    /** The pager shows a channel's news: the screen and the channel are tracked, and the tapped news is shown. */
    fun openChannel(channel: FeedSource, isList: Boolean) {
        Analytics.trackScreen(requireActivity(), channel.title, "bJ5Fz5Pz9cqcdpJAgsWJl8PcHWyW0iMmbPRZKxpTMXX.j7")
        Analytics.trackChannel(channel.title, isList)
        // A saved currentNewsId wins over the navigation argument, so a recreated view reopens the
        // news last recorded rather than the one first tapped.
        openSection(currentNewsId ?: args.newsId)
    }

    /** Shows the page of the news newsId (the first page when the list lacks it) and follows the pages shown from then on. */
    fun openSection(newsId: String) {
        // Requires adapter, which setupPager sets before the selector can run. indexOfFirst gives
        // -1 when no entry has the id, and maxOf turns that into page 0. For example, ids [a, b,
        // c] with newsId c give position 2, while newsId z gives 0.
        val position = adapter!!.t()!!.indexOfFirst { (it as ANewsEntry?)?.getId() == newsId }
        // With smoothScroll set to false, the pager jumps straight to the page without animating.
        binding.viewPager.setCurrentItem(maxOf(position, 0), false)
        // The page-change callback is registered only after this initial jump.
        pageChangeCallback = NewsPageChangeCallback(this).also { binding.viewPager.registerOnPageChangeCallback(it) }
    }

    override fun handleEvent(event: EventWrapper) {
        if (event is NextNewsEmbedClickEvent) {
            // Tracked with the traffic service name of the news whose embed was tapped, then the
            // pager advances one page.
            Analytics.trackEvent(AnalyticsEvent.NEXT_NEWS_CLICK, event.news.getServiceNameTraffic())
            val viewPager = binding.viewPager
            viewPager.currentItem = viewPager.currentItem + 1
        } else if (event is OnPageReadyEvent) {
            val viewPager = binding.viewPager
            // Only the current page's view is checked, and only an event for its content counts.
            // Unlike the single-article screen, no screen view is tracked here.
            val view = getPageView(viewPager, binding.viewPager.currentItem) as NewsView?
            if (view != null) {
                if (view.pageContent == event.pageData.source) {
                    val pageData = (event.value as OnPageReadyEventData).pageData
                    onPageDataLoaded(pageData)
                    TaskDispatcher.markNewsSeen(pageData.news.linkDesktop)
                }
            }
        }
        super.handleEvent(event)
    }

    override fun onDestroyView() {
        // The listener is detached before the binding goes away.
        binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        // The adapter is destroyed with the view and rebuilt by setupPager on the next load.
        adapter?.destroy()
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar().shareClickListener = Callback2 {
            (getCurrentPageView(binding.viewPager) as NewsView?)?.takeIf { it.pageData != null }?.let { shareNews(it) }
        }
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            setSelectedTab(binding.viewPager.currentItem)
        }
    }

    override val backCallback: Callback2
        get() = backHandler

    /**
     * Only one source is used, checked in the order channelId, sectionId, categoryChannelId.
     */
    override fun onReady() {
        var error: String? = null
        if (args.channelId != null) {
            val channel = service.findChannel(args.channelId!!)
            if (channel != null) {
                loadSection(channel.loadFeed(), Callback { openChannel(channel, false) })
            } else {
                error = "no channel for id ${args.channelId}"
            }
        } else if (args.sectionId != null) {
            val sectionId = args.sectionId!!
            val section = service.memoryDb.sectionsById[sectionId]
            if (section != null) {
                val clickedId = args.newsId ?: "sg"
                // The paged list is built here on the calling thread. fromCallable only hands the
                // finished list on, delivered on the main thread.
                val newsList = FeedSource.createPagedList(section.lazySource())
                val single = Single.fromCallable<List<Any>> { newsList }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                loadSection(single, Callback { openSection(clickedId) })
            } else {
                error = "no section for id ${args.sectionId}"
            }
        } else if (args.categoryChannelId != null) {
            // A category channel known to memoryDb pages its feed straight away. Otherwise it is
            // fetched by loadFirstPage instead of being reported.
            val channel = service.memoryDb.findChannelById(args.categoryChannelId!!)
            if (channel != null) {
                loadSection(channel.loadFeed(), Callback { openChannel(channel, true) })
            } else {
                loadFirstPage()
            }
        } else {
            error = "channelId, sectionId or categoryChannelId must be != null"
        }
        // A missing channel or section, or no id at all, is reported as an
        // IllegalArgumentException, no pager is set up, and the screen leaves this destination.
        if (error != null) {
            Logger.report(IllegalArgumentException(error))
            com.google.android.play.core.appupdate.b_2.f(requireView()).navigateUp()
        }
    }

    override val savedStateConfig: e_2
        get() = savedState

    override val screenConfig: Callback2 = Callback2 {
        // it is the parent ViewGroup, which may be null. The layout is inflated without attaching
        // and its views are wired into a NewsPagerBinding.
        val view = layoutInflater.inflate(R.layout.fragment_news_pager, it as ViewGroup?, false)
        val toolbar = view.findViewById<NewsToolbarView>(R.id.newsToolbar)
        NewsPagerBinding(view as ConstraintLayout, view.findViewById(R.id.errorView), HeaderLoaderBinding.bind(view.findViewById(R.id.loader)),
            PartViewBinding(toolbar, toolbar, 16), view.findViewById(R.id.pager), view.findViewById(R.id.videoFullScreenContainer))
    }
}
