/*
 * Base fragment for news screens. It routes click events from embeds to navigation, switches a
 * video in and out of fullscreen, shares the current article and drives the toolbar's read-to-me
 * control from loaded page data. onCreateView creates the TextToSpeechHolder, onViewCreated
 * registers the lifecycle observer and hands the holder to the toolbar, and onDestroyView undoes
 * both. Subclasses supply the toolbar, tab selection and the navigation actions. Each open path
 * clears the selected tab, logs the current destination id and navigates. fullScreenVideo and
 * previousTabBarState carry fullscreen state from the enter call to the exit call.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding

import app.events.ArticleEmbedClickEvent
import app.events.ArticleSmallEmbedClickEvent
import app.events.ClickablePhotoEmbedClickEvent
import app.events.ContestEmbedClickEvent
import app.events.OnPageReadyEvent
import app.events.PhotoAlbumEmbedClickEvent
import app.events.QuizEmbedClickEvent
import app.events.UrlInHtmlTextEmbedClickEvent
import app.events.VideoFullscreenOffClickEvent
import app.events.VideoFullscreenOnClickEvent
import app.events.VideoPlayEvent

import app.callbacks.CallbackDispatcher
import app.embed2.ArticleEmbed
import app.embed2.ContestEmbed
import app.embed2.QuizEmbed
import app.feed.FeedSource
import app.log.Logger
import app.model.AChannelNews as ChannelNews
import app.model.AUnknownWebPage as UnknownWebPage
import app.news.model.NativeNews
import app.scroll.PageData as PageData2
import app.scroll.ScrollListener
import app.speech.TextToSpeechData
import app.speech.TextToSpeechHolder
import app.video.ads.VideoController

import ads.LifecycleEventHandler
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent

import audio.TtsUtteranceTask

import invoker.SwitchingInvoker

import app.theme.ColorParser
import navigation.FragmentHost
import scrolling.updateToolbarOffset
import ui.view.ViewUtils

import pl.obsalix.news.R
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.TabBarState
import pl.obsalix.news.audioplayer.AudioPlayerService
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.backend.pojo.NewsPlatform
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import pl.obsalix.news.list.NewsEntryContext
import pl.obsalix.news.list.SingleNewsViewClickEvent as NewsPagerEvent
import pl.obsalix.news.list.RecommendedNewsViewClickEvent
import pl.obsalix.news.news.PageType
import pl.obsalix.news.toolbar.NewsToolbarView
import pl.obsalix.news.view.component.ToolbarReadToMeView
import pl.obsalix.news.view.component.content.NewsView

abstract class BaseNewsFragment<B : ViewBinding> : BaseTabFragment<B>(), NewsEventListener, ScrollListener {

    /**
     * Created once per fragment instance. It is added to each new view lifecycle in onViewCreated
     * and removed in onDestroyView, so it is never registered on two view lifecycles at once.
     */
    val lifecycleObserver: LifecycleEventHandler = LifecycleEventHandler(this, 3)
    /**
     * Non-null only from onCreateView until onDestroyView. onViewCreated and onPageDataLoaded
     * dereference it with !!, so they must run while a view exists.
     */
    var ttsHelper: TextToSpeechHolder? = null

    final override fun isBackHandled(): Boolean {
        return false
    }

    /**
     * A fullscreen video takes priority: the press leaves fullscreen and is consumed (true).
     * Otherwise the selected tab is cleared and the press is passed on (false).
     */
    final override fun handleBackPressed(): Boolean {

        Logger.tree.debug("onBackPressed ".plus(this.javaClass.canonicalName))

        val video: VideoController? = fullScreenVideo
        if (video != null) {

            video.exitFullscreen()

            return true
        }

        this.setSelectedTab(null)

        return false
    }

    abstract fun setSelectedTab(tab: Int?)

    abstract fun getToolbar(): NewsToolbarView

    /**
     * Set only by the enter branch of setFullScreenVideo and cleared by its exit branch.
     * handleBackPressed uses its non-null state to detect fullscreen.
     */
    var fullScreenVideo: VideoController? = null

    /**
     * The enter branch moves the controller's view into videoFullScreenContainer, saves the tab
     * bar state, pushes the bar down, hides the toolbar and switches the window to fullscreen. The
     * exit branch logs diagnostics and then reverses each of those steps.
     */
    fun setFullScreenVideo(videoPlayerController: VideoController, isFullScreen: Boolean) {

        val state: View = this.requireView()
        val container: FrameLayout = state.findViewById(R.id.videoFullScreenContainer)
        if (isFullScreen) {
            this.fullScreenVideo = videoPlayerController

            val host: View = videoPlayerController.videoView
            Logger.tree.info("added vcv ".plus(host.hashCode()))
            container.addView(host)
            host.requestFocus()
            container.visibility = View.VISIBLE

            val tabBar = FragmentHost.of(this).bottomNavigation()
            // Saved before the bar is moved, so the exit branch can put back the exact visibility
            // and offset the bar had.
            this.previousTabBarState = TabBarState(
                tabBar.visibility,
                tabBar.translationY
            )
            // The bar stays VISIBLE but is shifted by its own height. For example, a bar measured
            // at 168 px gets translationY 168, which places it just below its resting position.
            val tabBarHeight: Float = tabBar.measuredHeight.toFloat()
            val hiddenTabBar = FragmentHost.of(this).bottomNavigation()
            hiddenTabBar.visibility = View.VISIBLE
            hiddenTabBar.translationY = tabBarHeight

            this.getToolbar().visibility = View.INVISIBLE

            val window: Window = this.requireActivity().window

            ColorParser.enterFullscreen(window)

            return
        }

        // Logged as 0 when no video is fullscreen, for example when an exit event arrives without
        // a matching enter.
        val currentHash: Int = fullScreenVideo?.hashCode() ?: 0

        val controllerHash = videoPlayerController.hashCode()
        val videoView = videoPlayerController.videoView
        val videoViewHash = videoView.hashCode()
        val containerHash = container.hashCode()
        // ViewGroup.indexOfChild gives -1 when the video view is not a child of the container, so
        // the log shows whether the view is actually attached there.
        val childIndex = container.indexOfChild(videoPlayerController.videoView)
        val builder = StringBuilder()

        builder.append("Turn off fullscreen, fvc ")
        builder.append(currentHash)
        builder.append(", vc ")
        builder.append(controllerHash)
        builder.append(", vcv ")
        builder.append(videoViewHash)
        builder.append(", vfsc ")
        builder.append(containerHash)
        builder.append(", isChild ")
        builder.append(childIndex)

        val text = builder.toString()

        Logger.tree.info(text)

        // The state is cleared whichever controller was passed in, even one that differs from
        // fullScreenVideo.
        this.fullScreenVideo = null
        container.removeView(videoPlayerController.videoView)
        container.visibility = View.GONE
        val savedState: TabBarState? = this.previousTabBarState
        // Restored only if the enter branch saved a state. It is then dropped so that a repeated
        // exit does not apply it again.
        if (savedState != null) {

            this.applyTabBarState(savedState)

            this.previousTabBarState = null
        }
        this.getToolbar().visibility = View.VISIBLE
        val window: Window = this.requireActivity().window

        ColorParser.exitFullscreen(window)
    }

    abstract fun createNewsPagerAction(channel: FeedSource, newsId: String): r1.x_2

    /**
     * Always navigates with the AUTODISCOVERY platform. Callers that know the platform build the
     * action themselves, as the recommended-news branch of handleEvent does.
     */
    fun openNewsByUrl(url: String) {

        val platform = NewsPlatform.AUTODISCOVERY

        this.setSelectedTab(null)

        val view: View = this.requireView()
        val navController = com.google.android.play.core.appupdate.b_2.f(view)

        Logger.tree.info("handleOpenNewsFragment currentDestinationId ".plus(navController.currentDestination?.id))

        val item = this.createNewsAction(url, platform)

        // Navigation happens after the tab is cleared and the destination is logged, the same
        // order used by every open path here.
        ViewUtils.navigateWithDirections(
            navController,
            item
        )
    }

    abstract fun createNewsAction(url: String, platform: NewsPlatform): r1.x_2

    /**
     * Same sequence as openNewsByUrl, but the action comes from createWebAction. pageType is
     * passed through unchanged; handleEvent sends QUIZ or CONTEST.
     */
    fun openWebPage(url: String, pageType: PageType) {

        this.setSelectedTab(null)

        val view = this.requireView()
        val navController = com.google.android.play.core.appupdate.b_2.f(view)

        Logger.tree.info("handleOpenWebBrowserFragment currentDestinationId ".plus(navController.currentDestination?.id))

        val item = this.createWebAction(url, pageType)

        ViewUtils.navigateWithDirections(
            navController,
            item
        )
    }

    abstract fun createWebAction(url: String, pageType: PageType): r1.x_2

    abstract fun createGalleryAction(title: String, embed: AlbumPhotoEmbed): r1.x_2

    /**
     * Does nothing when the news view has no share data. Otherwise it builds a text/plain
     * ACTION_SEND with the URL as text, and a null title or subject is sent as an empty string.
     */
    fun shareNews(newsView: NewsView) {

        val share = newsView.getShare()
        if (share == null) {
            return
        }

        val activity = this.requireActivity()

        val intentBuilder = Intent("android.intent.action.SEND")

        intentBuilder.setType("text/plain")

        intentBuilder.putExtra(Intent.EXTRA_TEXT, share.url)

        val title = share.title ?: ""

        intentBuilder.putExtra(Intent.EXTRA_TITLE, title)

        val subject = share.subject ?: ""

        intentBuilder.putExtra(Intent.EXTRA_SUBJECT, subject)

        val intent: Intent = intentBuilder

        // Any exception from starting the chooser is printed and shown in a toast (length 1 is
        // Toast.LENGTH_LONG), with the exception message formatted into the shareError string.
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.shareTitle)))
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(activity, String.format(activity.getResources().getString(R.string.shareError), ex.message), 1).show()
        }
    }

    /**
     * For a null page, ttsData stays null and the toolbar group is left untouched, so only the
     * click region is disabled. NativeNews shows the read-to-me group only on a GMS toolbar,
     * UnknownWebPage and ChannelNews hide it, and any other news type throws
     * IllegalArgumentException.
     */
    fun onPageDataLoaded(newsPage: PageData2?) {

        var ttsData: TextToSpeechData? = null

        if (newsPage != null) {

            val news = newsPage.news

            Logger.tree.info("PageData ready for ".plus(news.linkDesktop))

            // Speech data is taken only when the holder already has an engine; without one the
            // control stays disabled.
            if (ttsHelper!!.tts != null) {

                ttsData = newsPage.textToSpeechData

            } else {

                ttsData = null
            }

            if (news is NativeNews) {
                val toolbar: NewsToolbarView = getToolbar()
                if (toolbar.isGmsImplementation) {
                    (toolbar.binding.readToMeGroup as Group).visibility = View.VISIBLE
                }
            } else {
                if (news is UnknownWebPage) {
                    (getToolbar().binding.readToMeGroup as Group).visibility = View.GONE
                } else if (news is ChannelNews) {
                    (getToolbar().binding.readToMeGroup as Group).visibility = View.GONE
                } else {
                    throw IllegalArgumentException("Unknown news type ".plus(news))
                }
            }
        }

        val toolbar: NewsToolbarView = this.getToolbar()
        val binding = toolbar.binding

        // The control is enabled only when all three hold: a GMS toolbar, speech data, and at
        // least one sentence. An empty sentence list disables the click region just as a missing
        // engine does.
        if (toolbar.isGmsImplementation && ttsData != null && !ttsData.sentences.isEmpty()) {

            val readToMe = toolbar.readToMe
            val helper = ttsHelper!!

            // A new task is built on each call. The animation follows whether AudioPlayerService
            // reports this task as playing.
            val task = TtsUtteranceTask(helper, ttsData, readToMe)
            if (AudioPlayerService.isPlaying(task)) {
                readToMe.startAnimation()
            } else {
                readToMe.stopAnimation()
            }

            // Any task already on the view is called with the view before the new task replaces
            // it.
            val previousTask = readToMe.item
            if (previousTask != null) {
                previousTask.D(readToMe)
            }
            readToMe.item = task

            binding.readToMeClickRegion.isClickable = true
            readToMe.alpha = 1.0f

            // Shown only the first time read-to-me becomes available
            if (!AppPreferences.readToMeIntroShown) {
                AppPreferences.readToMeIntroShown = true
                if (toolbar.isGmsImplementation) {
                    // View.post defers the intro to a later pass of the UI thread's message queue
                    // instead of running it during this call.
                    readToMe.post { toolbar.showReadToMeIntro() }
                }
            }
            return
        }

        binding.readToMeClickRegion.isClickable = false
    }

    /**
     * The holder's engine is stopped and shut down only when removing this fragment leaves its
     * listener list empty. ttsHelper is nulled in every case.
     */
    override fun onDestroyView() {

        viewLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)

        val item: TextToSpeechHolder? = ttsHelper
        if (item != null) {

            val listeners = item.listeners
            listeners.remove(this)
            if (listeners.isEmpty()) {
                val tts = item.tts
                if (tts != null) {
                    tts.stop()
                    tts.shutdown()
                }
            }
        }

        ttsHelper = null

        super.onDestroyView()
    }

    /**
     * Both scroll deltas go to updateToolbarOffset with the host activity. If the fragment has no
     * activity, an IllegalStateException is logged rather than thrown.
     */
    final override fun onScrolled(i: Int, i2: Int) {

        if (this.getActivity() != null) {

            updateToolbarOffset(FragmentHost.of(this).activity, this.getToolbar(), i, i2)

            return
        }

        Logger.tree.errorThrowable(IllegalStateException("Why activity is null here ?"))
    }

    /**
     * A fresh holder is created for every new view before the base class inflates it, so
     * onViewCreated can use it.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val context: Context = this.requireContext()

        this.ttsHelper = TextToSpeechHolder(context, this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        val item: ToolbarReadToMeView = this.getToolbar().readToMe

        item.setTextToSpeechHelper(this.ttsHelper!!)

        this.getToolbar().backClickListener = CallbackDispatcher(this, 15)
    }

    /**
     * Event types are checked in a fixed order, and the first match handles the event and returns.
     * Payloads are cast to the expected type, so a mismatched value throws ClassCastException.
     * OnPageReadyEvent is accepted without action, and any other type is only logged.
     */
    override fun handleEvent(anyEvent: EventWrapper) {

        var url: String

        if (anyEvent is ArticleEmbedClickEvent) {

            this.openNewsByUrl((anyEvent.value as ArticleEmbed).linkDesktop)

            return
        }

        if (anyEvent is ArticleSmallEmbedClickEvent) {

            this.openNewsByUrl((anyEvent.value as ArticleEmbed).linkDesktop)

            return
        }

        // Unlike openNewsByUrl, this branch uses the embed's own platform and runs
        // SwitchingInvoker on the event before the shared clear, log and navigate steps.
        if (anyEvent is RecommendedNewsViewClickEvent) {

            val entryContext: NewsEntryContext = anyEvent.value as NewsEntryContext

            url = entryContext.embed.getUrl()

            val platform: NewsPlatform = entryContext.embed.getPlatform()

            SwitchingInvoker(anyEvent, 7).invoke()

            this.setSelectedTab(null)

            val view = this.requireView()
            val navController = com.google.android.play.core.appupdate.b_2.f(view)

            Logger.tree.info("handleOpenNewsFragment currentDestinationId ".plus(navController.currentDestination?.id))

            val item = this.createNewsAction(url, platform)

            ViewUtils.navigateWithDirections(
                navController,
                item
            )

            return
        }

        if (anyEvent is UrlInHtmlTextEmbedClickEvent) {

            url = anyEvent.value as String

            this.openNewsByUrl(url)

            return
        }

        if (anyEvent is PhotoAlbumEmbedClickEvent) {

            val value = anyEvent.value
            val param: AlbumPhotoEmbed = value as AlbumPhotoEmbed

            val title = param.title

            // The analytics event is sent before navigating, so it is recorded even if navigation
            // then fails.
            Analytics.trackEvent(AnalyticsEvent.GALLERY_MORE_PHOTOS)

            this.setSelectedTab(null)

            val view = this.requireView()
            val navController = com.google.android.play.core.appupdate.b_2.f(view)

            Logger.tree.info("handleOpenPhotoGalleryFragment currentDestinationId ".plus(navController.currentDestination?.id))

            val item = this.createGalleryAction(title, param)

            ViewUtils.navigateWithDirections(
                navController,
                item
            )

            return
        }

        if (anyEvent is QuizEmbedClickEvent) {

            url = (anyEvent.value as QuizEmbed).url

            this.openWebPage(url, PageType.QUIZ)

            return
        }

        if (anyEvent is ContestEmbedClickEvent) {

            url = (anyEvent.value as ContestEmbed).url

            this.openWebPage(url, PageType.CONTEST)

            return
        }

        if (anyEvent is VideoFullscreenOnClickEvent) {

            this.setFullScreenVideo(anyEvent.value as VideoController, true)

            return
        }

        if (anyEvent is VideoFullscreenOffClickEvent) {

            this.setFullScreenVideo(anyEvent.value as VideoController, false)

            return
        }

        // linkUrl is asserted non-null, so a photo embed without a link throws
        // NullPointerException.
        if (anyEvent is ClickablePhotoEmbedClickEvent) {

            this.openNewsByUrl((anyEvent.value as PhotoEmbed).linkUrl!!)

            return
        }

        // Hides the host's sheet when one exists; this branch does not navigate.
        if (anyEvent is VideoPlayEvent) {

            val controller = FragmentHost.of(this).sheetController

            if (controller != null) {

                controller.hideSheet()
            }

            return
        }

        if (anyEvent is NewsPagerEvent) {

            // The entry must carry a channel (asserted with !!). The pager opens on that channel
            // at the embed's id.
            val entryContext: NewsEntryContext = anyEvent.value as NewsEntryContext

            val embed = entryContext.embed
            val channel: FeedSource = entryContext.channel!!

            this.setSelectedTab(null)

            val view = this.requireView()
            val navController = com.google.android.play.core.appupdate.b_2.f(view)

            Logger.tree.info("handleOpenNewsPagerFragment currentDestinationId ".plus(navController.currentDestination?.id))

            val item = this.createNewsPagerAction(channel, embed.getId())

            ViewUtils.navigateWithDirections(
                navController,
                item
            )

            return
        }

        if (anyEvent is OnPageReadyEvent) {

            return
        }

        Logger.tree.info("Unknown event %s", anyEvent.javaClass.name)
    }

    companion object {

        /**
         * Static entry point that forwards to the instance method.
         */
        fun openNewsByUrl(fragment: BaseNewsFragment<*>, url: String) {

            fragment.openNewsByUrl(url)

        }
    }
}
