package pl.obsalix.news.news

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import r1.x_2 as NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import news.service.ApiClient
import callbacks.Callback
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
import navigation.StateKind
import app.scroll.OnPageReadyEventData
import pager.NewsPageChangeCallback
import pl.obsalix.news.backend.pojo.NewsPlatform
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.toolbar.NewsToolbarView
import pl.obsalix.news.view.component.content.NewsView
import app.feed.MainPageRepository
import app.support2.StateProperty
import app.viewbinding.NewsPagerBinding
import viewpager.getCurrentPageView
import viewpager.getPageView

/**
 * Pages through the news of a channel or section, chosen by whichever navigation argument is set.
 */
class NewsPagerFragment : BaseNewsFragment<NewsPagerBinding>() {

    var currentNewsId: String? = null
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    var adapter: NewsAdapter? = null
    var newsSelector: Callback? = null
    var pageChangeCallback: NewsPageChangeCallback? = null

    private val backHandler = Callback2 { findNavController().navigateUp() }

    val args: NewsPagerFragmentArgs by navArgs()

    var pagePosition = -1

    /**
     * Only currentNewsId is kept in saved state, and it is read through the lambda at save time.
     */
    private val savedState = e_2(
        "currentNewsId" to StateProperty(StateKind.DEFAULT, String::class) { currentNewsId }
    )

    override fun createNewsAction(url: String, platform: NewsPlatform): NavDirections {
        return ActionNewsPagerFragmentToNewsFragment(url, platform)
    }

    override fun createNewsPagerAction(channel: FeedSource, clickedId: String): NavDirections {
        return ActionNewsPagerFragmentToNewsPagerFragment(channel.sourceId, clickedId)
    }

    override fun createGalleryAction(title: String, photoAlbum: AlbumPhotoEmbed): NavDirections {
        // Requires the current page view to be a NewsView with loaded data, otherwise this throws.
        // The gallery also needs NativeNews.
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
        // A given tab position is preferred. If that page has no view, the current page is used
        // instead.
        val view = if (tabPosition != null) {
            getPageView(binding.viewPager, tabPosition) as NewsView?
                ?: getCurrentPageView(binding.viewPager) as NewsView?
        } else {
            getCurrentPageView(binding.viewPager) as NewsView?
        }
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
        // Throws unless categoryChannelId is set.
        val categoryChannelId = args.categoryChannelId!!
        // The fetch runs on the IO scheduler and delivers on the main thread, so setupPager
        // touches views on the UI thread. A failure shows the error state.
        val disposable = ApiClient.fetchChannelNews(1, 1, categoryChannelId)
            .map { response -> response.forChannel(categoryChannelId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setupPager(it) }, { showError(it) })
        disposables.add(disposable)
    }

    fun loadSection(single: Single<List<Any>>, selector: Callback) {
        // On failure the error is only reported and no pager is set up.
        val disposable = single.subscribe({ setupPager(it) }, { Logger.report(it) })
        disposables.add(disposable)
        newsSelector = selector
    }

    override fun handleEvent(event: EventWrapper) {
        if (event is NextNewsEmbedClickEvent) {
            Analytics.trackEvent(AnalyticsEvent.NEXT_NEWS_CLICK, event.news.serviceNameTraffic)
            val viewPager = binding.viewPager
            // Advances to the next page.
            viewPager.currentItem = viewPager.currentItem + 1
        } else if (event is OnPageReadyEvent) {
            val viewPager = binding.viewPager
            // Only the page at the current pager position reacts to ready events. Ready events
            // from neighbouring pages are ignored.
            val view = getPageView(viewPager, binding.viewPager.currentItem) as NewsView?
            if (view != null) {
                if (view.pageContent == event.page.content) {
                    val pageData = (event.value as OnPageReadyEventData).pageData
                    onPageDataLoaded(pageData)
                    MainPageRepository.registerVisit(pageData.news.linkDesktop)
                }
            }
        }
        super.handleEvent(event)
    }

    /**
     * Listeners and the adapter are detached and nulled before the view is destroyed, so none of
     * them outlive it.
     */
    override fun onDestroyView() {
        binding.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = null
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        adapter?.destroy()
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbar().shareClickListener = Callback2 {
            (getCurrentPageView(binding.viewPager) as NewsView?)?.takeIf { it.pageData != null }?.let { shareNews(it) }
        }
        // Re-runs setSelectedTab for the current item on each global layout pass. It is removed in
        // onDestroyView.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            setSelectedTab(binding.viewPager.currentItem)
        }
    }

    override val backCallback: Callback2
        get() = backHandler

    /**
     * Arguments are checked in order: channelId, then sectionId, then categoryChannelId. Only the
     * first non-null one is used.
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
                // "sg" is used when no clicked id was passed.
                val clickedId = args.clickedId ?: "sg"
                val newsList = section.feed.newsList()
                // The news list is read here on the calling thread; the Single only emits that
                // snapshot.
                val single = Single.fromCallable<List<Any>> { newsList }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                loadSection(single, Callback { openSection(clickedId) })
            } else {
                error = "no section for id ${args.sectionId}"
            }
        } else if (args.categoryChannelId != null) {
            // A category channel missing from memoryDb is not an error. It falls back to fetching
            // it through loadFirstPage.
            val channel = service.memoryDb.findChannelById(args.categoryChannelId!!)
            if (channel != null) {
                loadSection(channel.loadFeed(), Callback { openChannel(channel, true) })
            } else {
                loadFirstPage()
            }
        } else {
            error = "channelId, sectionId or categoryChannelId must be != null"
        }
        // Every failed branch is reported as an IllegalArgumentException carrying its message
        // before the view call below runs.
        if (error != null) {
            Logger.report(IllegalArgumentException(error))
            com.google.android.play.core.appupdate.b_2.f(requireView()).navigateUp()
        }
    }

    override val savedStateConfig: e_2
        get() = savedState
}
