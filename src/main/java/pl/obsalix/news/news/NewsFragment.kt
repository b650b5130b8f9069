/*
 * Shows a single article in one news view and supplies the navigation directions its base class
 * uses for links, channel pagers, galleries and web pages. When the base class calls onReady, a
 * chain built on the text-to-speech helper has to complete before showContent loads the article,
 * and any failure is only reported. Page-ready events for the content now in the view mark the
 * article seen and track the screen as web or default. Pausing the tab flushes the view's scroll
 * figures to analytics, and the news view is destroyed before the base class tears the view down.
 */
package pl.obsalix.news.news

import android.os.Bundle
import android.view.View
import r1.x_2 as NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ads.tracking.Analytics
import ads.tracking.Screen
import ads.tracking.ScreenEvent
import app.functions.Callback2
import app.events.OnPageReadyEvent
import app.feed.FeedSource
import app.log.Logger
import app.model.AChannelNews as ChannelNews
import app.news.model.NativeNews
import app.navigation2.ActionNewsToNewsFragment
import app.navigation2.ActionNewsToNewsPagerFragment
import app.navigation2.ActionNewsToNewsPhotoGalleryFragment
import app.navigation2.ActionNewsToWebBrowserFragment
import app.navigation2.BaseNewsFragment
import app.navigation2.EventWrapper
import app.navigation2.NewsFragmentArgs
import app.navigation2.NewsFragmentLambda
import app.scroll.OnPageReadyEventData
import pl.obsalix.news.backend.pojo.NewsPlatform
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.toolbar.NewsToolbarView
import app.news.embed2.CallbackAdapter
import app.sync.TaskDispatcher
import tts.TtsInitializer as TtsInstallAction
import app.viewbinding.NewsBinding

class NewsFragment : BaseNewsFragment<NewsBinding>() {

    /**
     * Navigation arguments, resolved lazily from the fragment's argument bundle on first access.
     */
    val args: NewsFragmentArgs by navArgs()

    /**
     * Back pops one destination off the navigation stack, and backCallback returns this same
     * instance every time.
     */
    private val backHandler = Callback2 { findNavController().navigateUp() }

    override fun createNewsAction(url: String, platform: NewsPlatform): NavDirections {
        return ActionNewsToNewsFragment(url, platform)
    }

    override fun createNewsPagerAction(channel: FeedSource, clickedId: String): NavDirections {
        return ActionNewsToNewsPagerFragment(channel.sourceId, clickedId)
    }

    override fun createGalleryAction(title: String, photoAlbum: AlbumPhotoEmbed): NavDirections {
        // Precondition: the view must already hold page data whose news is a NativeNews, or the !!
        // or the cast throws, so gallery directions only work once an article is loaded.
        val pageData = binding.newsView.pageData!!
        return ActionNewsToNewsPhotoGalleryFragment(
            title,
            (pageData.news as NativeNews).dateLabel,
            photoAlbum
        )
    }

    override fun createWebAction(url: String, pageType: PageType): NavDirections {
        return ActionNewsToWebBrowserFragment(url, pageType)
    }

    override fun getToolbar(): NewsToolbarView = binding.toolbarInclude.toolbar as NewsToolbarView

    override fun setSelectedTab(tabPosition: Int?) {
        // The tab index is ignored because there is only one view. It is paused, and its scroll
        // offset, content height and screen height are flushed only when scroll data exists.
        binding.newsView.pause()
        val pageScrollData = binding.newsView.pageScrollData
        if (pageScrollData != null) {
            Analytics.flush(pageScrollData.scroll, pageScrollData.contentHeight, pageScrollData.screenHeight)
        }
    }

    override fun handleEvent(event: EventWrapper) {
        if (event is OnPageReadyEvent) {
            val view = binding.newsView
            val value = event.value
            // Only an event for the content now in the view counts, so a late event from an
            // earlier load goes straight to the base class.
            if (view.pageContent == event.pageData.source) {
                val data = value as OnPageReadyEventData
                onPageDataLoaded(data.pageData)
                // The article's linkDesktop is the key under which it is marked seen.
                TaskDispatcher.markNewsSeen(data.pageData.news.linkDesktop)
                val news = data.pageData.news
                // Native news and channel news share the default screen, and any other kind is
                // tracked as a web view.
                if (news !is NativeNews && news !is ChannelNews) {
                    Analytics.trackScreenInfo(requireActivity(), Screen.WEBVIEW)
                    Analytics.trackScreenView(ScreenEvent.WEBVIEW, null)
                } else {
                    Analytics.trackScreenInfo(requireActivity(), Screen.DEFAULT)
                    Analytics.trackScreenView(ScreenEvent.DEFAULT, null)
                }
            }
        }
        // The base class receives every event, whether it was handled above or not.
        super.handleEvent(event)
    }

    override fun onDestroyView() {
        // The news view is released before super.onDestroyView, while the binding is still
        // reachable here.
        binding.newsView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Share always acts on this fragment's single news view.
        getToolbar().shareClickListener = Callback2 { shareNews(binding.newsView) }
    }

    override val backCallback: Callback2
        get() = backHandler

    override fun onReady() {
        // ttsHelper must be set by the time onReady runs, or the !! throws.
        val helper = ttsHelper!!
        // showContent runs only if the whole chain completes, so on an error the article is not
        // loaded and the error goes to Logger.
        val disposable = io.reactivex.internal.operators.completable.c_2(
            io.reactivex.internal.operators.completable.c_2(TtsInstallAction(helper), 0),
            5
        ).subscribe({ showContent() }, { Logger.report(it) })
        // Added to disposables along with the fragment's other subscriptions.
        disposables.add(disposable)
    }

    override val screenConfig: Callback2 = Callback2 { NewsFragmentLambda(this, 0).invoke(it) }

    /** Loads the article of the arguments into the news view. */
    private fun showContent() = CallbackAdapter(this, 17).run()
}
