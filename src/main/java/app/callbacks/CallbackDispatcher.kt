/*
 * Routes one-argument callbacks to many unrelated actions. Each CallbackDispatcher instance holds
 * a target object and an integer kind, and invoke switches on kind, casts target and value to the
 * types that branch expects, then acts on them. Most branches return Unit, a few return a computed
 * value, and one returns null. About a third of the branches inflate a fragment layout with the
 * target fragment's inflater, check that each required child view exists, and build a binding
 * object from them. A missing view ends in a NullPointerException naming that view's resource.
 */
package app.callbacks

import android.location.Location
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Space

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.datastore.core.CorruptionException
import androidx.recyclerview.widget.RecyclerView
import androidx.room.u_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.callbacks2.ValueFactory
import app.database.SqliteDatabase
import app.feed.FeedSource as ChannelFeed
import app.inappupdate.InAppUpdateHelper
import app.install.InstallResult
import app.log.Logger
import app.navigation2.BaseNewsFragment
import app.navigation2.NewsEventListener
import app.news.embed2.EmbedWebViewClient
import app.news.embed2.TikTokViewProperty
import app.serial.TypeDescriptor
import app.sync.DateKeyFormatter
import app.sync2.SyncHandler
import app.sync2.SyncOptions
import app.text.TextFormatter
import app.tracking.IwaTracker
import viewbinding.AreasOrderBinding
import app.viewbinding.ContentBinding
import app.viewbinding.InfoPairBinding
import app.viewbinding.LottiePairBinding
import viewbinding.NewsPhotoGalleryBinding
import viewbinding.NewsWebBrowserBinding
import app.viewbinding.NotificationSettingsBinding
import app.viewbinding.PartViewBinding
import app.viewbinding.RefreshBinding
import app.viewbinding.ThreeLineBinding
import databinding.FragmentWidgetBinding as WidgetBinding

import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.b_2
import com.google.firebase.sessions.m0
import com.google.firebase.sessions.n0_2

import app.theme.ColorParser
import util.EntryCallback

import info.BaseInfoFragment

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

import okhttpcache.DiskLruCache

import pl.obsalix.news.BaseFragment
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.AAuthorData
import pl.obsalix.news.backend.api.spotify.pojo.SpotifyPostDetails
import pl.obsalix.news.backend.api.tiktok.pojo.TikTokPostDetails
import pl.obsalix.news.channel.AreasOrderFragment
import app.events.UrlInHtmlTextEmbedClickEvent
import pl.obsalix.news.list.type.home.HomeFragment
import pl.obsalix.news.news.NewsPhotoGalleryFragment
import pl.obsalix.news.news.NewsWebBrowserFragment
import pl.obsalix.news.settings.NotificationSettingsFragment
import pl.obsalix.news.splash.SplashFragment
import pl.obsalix.news.toolbar.AppToolbarView
import pl.obsalix.news.toolbar.NewsToolbarView
import pl.obsalix.news.view.component.ChannelButtonView
import pl.obsalix.news.view.component.InfoView
import pl.obsalix.news.view.component.ObsalixTextView
import pl.obsalix.news.view.component.categoryheader.ObsalixCategoryHeaderView
import pl.obsalix.news.view.component.content.NativeNewsContentView
import pl.obsalix.news.view.component.social.SpotifySocialEmbedView
import pl.obsalix.news.view.component.social.TikTokSocialEmbedView
import pl.obsalix.news.widgets.WidgetFragment

import config.ConfigEntry

import entries.EntryOwner

import util.WebViewHelper

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import playerapi.PlayerApi

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import app.functions.Callback2

import invoker.SwitchingInvoker

/**
 * Single-argument callback whose behaviour is selected by [kind], acting on the captured [target].
 */
class CallbackDispatcher(private val target: Any?, private val kind: Int) : Callback2 {

    /**
     * Secondary constructor for sync callbacks. Only target is kept and kind is fixed to 14, so a
     * later invoke calls onResult(null) on the handler and ignores its argument; options is not
     * stored.
     */
    constructor(target: SyncHandler?, options: SyncOptions?) : this(target, 14)

    /**
     * Returns Unit for side-effect-only branches. Otherwise it returns the branch's computed
     * object: a string, a binding, a formatted value or a factory product. A value or target of
     * the wrong runtime type fails at the cast with ClassCastException, so callers must pair each
     * kind with matching objects.
     */
    override fun invoke(value: Any?): Any? {
        // The kind chosen at construction picks the branch. Any kind outside 0 to 28, negative
        // numbers included, reaches the else branch at the end.
        when (kind) {
            // Forwards the value to another Callback2 held as target, discards that callback's
            // result and returns Unit in its place.
            0 -> {
                (target as Callback2).invoke(value)
                return Unit
            }
            // Stores the database into the target's g field; nothing is read back here.
            1 -> {
                (target as u_2).g = (value as SqliteDatabase)
                return Unit
            }
            // The player value must also be a PlayerApi so its lock and listeners list are
            // reachable. The listener is added inside synchronized on api.lock so that other code
            // holding the same lock never sees the list mid-change.
            2 -> {
                val listener = target as AbstractYouTubePlayerListener
                val api = value as YouTubePlayer as PlayerApi
                // Holding api.lock makes this add one step with respect to every other block that
                // also synchronizes on that lock.
                synchronized(api.lock) {
                    api.listeners.add(listener)
                }
                return Unit
            }
            // Builds a click event from the author's url. A null listener is allowed by the
            // nullable cast and, like a null url, just makes the call do nothing.
            3 -> {
                val listener = target as NewsEventListener?
                val url = (value as AAuthorData).url
                // Both checks are needed: the event constructor gets a non-null url, and the smart
                // cast lets onEvent run on a non-null listener.
                if (url != null && listener != null) {
                    listener.onEvent(UrlInHtmlTextEmbedClickEvent(url))
                }
                return Unit
            }
            // Handles a CorruptionException for the session data: it logs a warning with the
            // exception attached and returns a new value, so the exception itself is not rethrown.
            4 -> {
                val self = target as n0_2
                val ex = value as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
                // The returned object is built by m0 from self.a.a(null) and two nulls; its
                // meaning is defined by those types.
                return m0(self.a.a(null), null, null)
            }
            // Passes the new Location to the tracker; the tracker decides what to do with it.
            5 -> {
                (target as IwaTracker).updateLocation(value as Location)
                return Unit
            }
            // Ignores value entirely and returns whatever the factory produces on each call.
            6 -> {
                return (target as ValueFactory).invoke()
            }
            // The hour is cast as Int?, so a null value reaches format as null instead of failing
            // the cast.
            7 -> {
                val hour = value as Int?
                return (target as TextFormatter).format(hour)
            }
            // Prunes date-keyed set entries in a preferences object and records how many survived.
            // For each entry whose value is a Set, the formatter turns the current time into
            // today's value. A set that contains it is rewritten to hold only that one value and
            // counted. A set that lacks it has its key passed to c. Entries whose values are not
            // sets are left alone. Example: three set entries, two holding today's value, gives
            // count 2, which is then written under countKey through d.
            8 -> {
                val preferences = value as androidx.datastore.preferences.core.b_2
                val countKey = DateKeyFormatter.countKey
                var count = 0L
                // Iterates the pairs returned by a() and destructures each one into a key object
                // and its stored value.
                for ((keyObj, keyMono) in preferences.a()) {
                    if (keyMono is Set<*>) {
                        val key = keyObj as androidx.datastore.preferences.core.f_2
                        val dKey = keyMono as Set<*>
                        // The formatter is called once per entry with a fresh currentTimeMillis,
                        // so each comparison uses the time at that moment.
                        val mono = (target as DateKeyFormatter).format(System.currentTimeMillis())
                        // Matching keeps only today's element, so older elements in the same set
                        // are dropped even when the key survives.
                        if (dKey.contains(mono)) {
                            preferences.d(key, Collections.singleton(mono))
                            count += 1L
                        } else {
                            // A set without today's value has its key handed to c instead of being
                            // rewritten.
                            preferences.c(key)
                        }
                    }
                }
                // A zero count clears countKey through c rather than storing 0; any positive count
                // is stored as a Long.
                if (count == 0L) {
                    preferences.c(countKey)
                } else {
                    preferences.d(countKey, count)
                }
                return null
            }
            // Renders one element for a collection's string form. It compares by identity (===)
            // rather than equals, so only the collection itself is replaced by the placeholder
            // text. This keeps a collection that contains itself from recursing forever. A null
            // value gives "null" through Kotlin's Any?.toString().
            9 -> {
                // The safe cast yields null for non-collections, and takeIf yields null for any
                // other collection, so both fall through to toString().
                return (value as? Collection<*>)?.takeIf { it === target }
                    ?.let { "(this Collection)" }
                    ?: value.toString()
            }
            // Fills a category header view from the feed held as target: the feed title, today's
            // date and a divider color.
            10 -> {
                val self = value as View
                val binding = self as ObsalixCategoryHeaderView
                binding.setText((target as ChannelFeed).title)
                // The date is formatted with a Polish locale and then lowercased with the device
                // default locale. Lowercasing with a different locale can change letters whose
                // case rules differ, such as the Turkish dotted i.
                val dateStr = SimpleDateFormat("EEEE, d MMMM yyyy", Locale("pl", "PL")).format(Date()).lowercase(Locale.getDefault())
                binding.setDate(ColorParser.capitalize(dateStr))
                val colors = (target as ChannelFeed).layout.colors
                // The light highlight color is the default and is replaced only when ColorParser
                // reports dark mode for the header's context.
                var color: Int = colors.colorHighlight1Light
                if (ColorParser.isDarkMode( binding.context)) {
                    color = colors.colorHighlight1Dark
                }
                binding.setHeaderDividerColor(color)
                return Unit
            }
            // Builds a WebView for a social embed and inserts it at the front of the embed view's
            // inner layout. The steps run in order: configure the view, attach a client, load the
            // post's html, hide the view, then insert it.
            11 -> {
                val tcb = target as SpotifySocialEmbedView
                val scb = value as SpotifyPostDetails

                // A new WebView is created on every invoke, so calling this twice on the same view
                // adds two WebViews.
                val webView = WebView(tcb.context)
                webView.settings.javaScriptEnabled = true
                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false

                // The white background is set before dark mode is applied, so the helper works on
                // an already-colored view.
                @ColorInt val color = webView.context.resources.getColor(R.color.white, null)
                webView.setBackgroundColor(color)


                // Dark mode is applied only when the embed view's context reports it; otherwise
                // the WebView keeps the plain white setup.
                if (ColorParser.isDarkMode(tcb.context)) {
                    WebViewHelper.enableDarkMode(webView)
                }

                // The client gets both the embed view and the WebView, so it can reach them once
                // loading progresses.
                webView.webViewClient = EmbedWebViewClient(tcb, webView, 1)

                val webSettings = webView.settings
                webSettings.javaScriptEnabled = true
                webSettings.domStorageEnabled = true

                // The fragment html is wrapped in a centered div. loadDataWithBaseURL then
                // resolves its relative links and scripts against the service's origin instead of
                // a blank page.
                val html = "<div align=\"center\">" + scb.html + "</div>"
                val logger = Logger.instance
                ("Load embed html ").let { logger.log(it + html) }

                // The base URL makes the html's origin that site, which matters for scripts that
                // check where they run. The mime type and UTF-8 encoding tell the WebView how to
                // read the string.
                webView.loadDataWithBaseURL("https://spotify.com", html, "text/html", "UTF-8", null)
                // The view starts INVISIBLE and still takes layout space; nothing in this branch
                // makes it visible again.
                webView.visibility = View.INVISIBLE

                // Index 0 puts the WebView before any existing children of innerLayout.
                tcb.binding.innerLayout.addView(webView, 0)

                return Unit
            }
            // Same WebView setup as the previous embed branch, with two differences: the client is
            // created with a different mode argument, and an event listener is bound before
            // loading. This branch does not enable DOM storage.
            12 -> {
                val tcb = target as TikTokSocialEmbedView
                val scb = value as TikTokPostDetails

                val webView = WebView(tcb.getContext())
                webView.settings.javaScriptEnabled = true
                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false

                val color = webView.context.resources.getColor(R.color.white, null)
                webView.setBackgroundColor(color)

                if (ColorParser.isDarkMode(tcb.context)) {
                    WebViewHelper.enableDarkMode(webView)
                }

                // The client must be attached before loadDataWithBaseURL so that it sees the page
                // load from the start.
                webView.setWebViewClient(EmbedWebViewClient(tcb, webView, 3))
                val scp = tcb.listener
                // Connects the embed view's listener to the WebView through the helper, tagged
                // with the VIEW property, before any content loads.
                WebViewHelper.bindEventListener(webView, scp, tcb, TikTokViewProperty.VIEW)

                val html = "<div align=\"center\">" + scb.html + "</div>"
                Logger.instance.log("Load embed html $html")

                // Loads the wrapped html against the service origin, then hides the view and
                // inserts it first in the inner layout.
                webView.loadDataWithBaseURL("https://www.tiktok.com", html, "text/html", "UTF-8", null)
                webView.setVisibility(View.INVISIBLE)

                tcb.binding.innerLayout.addView(webView, 0)

                return Unit
            }
            // Inflates the areas-order layout without attaching it to the container; the
            // fragment's caller attaches it. Each required view is looked up in a fixed order, and
            // pos always holds the id of the view just checked. The first null lookup therefore
            // leaves pos at the missing id, and the code after the nested checks turns it into an
            // error.
            13 -> {
                val tcb = target as AreasOrderFragment
                val scb = value as ViewGroup?
                val code = R.layout.fragment_areas_order

                val inflater = tcb.layoutInflater
                // attachToRoot is false, so scb only supplies layout parameters and may be null.
                val rootView = inflater.inflate(code, scb, false)

                var pos: Int
                pos = R.id.acceptButton
                // Each lookup result is cast to the view type the binding needs; a wrong type
                // fails with ClassCastException before the null check.
                val acceptButton = b_2.e(rootView, pos) as ChannelButtonView?
                if (acceptButton != null) {
                    pos = R.id.appBarLayout
                    val appBar = b_2.e(rootView, pos) as AppBarLayout?
                    if (appBar != null) {
                        pos = R.id.areasList
                        val areasList = b_2.e(rootView, pos) as RecyclerView?
                        if (areasList != null) {
                            pos = R.id.btnBack
                            val btnBack = b_2.e(rootView, pos) as AppCompatImageView?
                            if (btnBack != null) {
                                pos = R.id.divider
                                val divider = b_2.e<View>(rootView, pos)
                                if (divider != null) {
                                    pos = R.id.editButton
                                    val editButton = b_2.e(rootView, pos) as ChannelButtonView?
                                    if (editButton != null) {
                                        pos = R.id.editLabel
                                        val editLabel = b_2.e(rootView, pos) as ObsalixTextView?
                                        if (editLabel != null) {
                                            pos = R.id.scroll
                                            val scroll = b_2.e(rootView, pos) as NestedScrollView?
                                            if (scroll != null) {
                                                pos = R.id.toolbar
                                                val toolbar = b_2.e(rootView, pos) as Toolbar?
                                                if (toolbar != null) {
                                                    return AreasOrderBinding(
                                                        rootView as CoordinatorLayout,
                                                        acceptButton,
                                                        areasList,
                                                        btnBack,
                                                        divider,
                                                        editButton,
                                                        editLabel,
                                                        scroll,
                                                        toolbar
                                                    )
                                                }
                                            } else {
                                                // These else assignments repeat the value pos
                                                // already holds. A missing toolbar falls through
                                                // with pos still set to R.id.toolbar.
                                                pos = R.id.scroll
                                            }
                                        } else {
                                            pos = R.id.editLabel
                                        }
                                    } else {
                                        pos = R.id.editButton
                                    }
                                } else {
                                    pos = R.id.divider
                                }
                            } else {
                                pos = R.id.btnBack
                            }
                        } else {
                            pos = R.id.areasList
                        }
                    } else {
                        pos = R.id.appBarLayout
                    }
                } else {
                    pos = R.id.acceptButton
                }
                // getResourceName gives the package-qualified name of the missing id, so the
                // message identifies exactly which view the layout lacks.
                val name = rootView.resources.getResourceName(pos)
                throw NullPointerException("Missing required view with ID: $name")
            }
            // Reports a null result to the sync handler and ignores value; the secondary
            // constructor builds this kind.
            14 -> {
                (target as SyncHandler).onResult(null)
                return Unit
            }
            // Clears the selected tab by passing null, regardless of value.
            15 -> {
                (target as BaseNewsFragment<*>).setSelectedTab(null)
                return Unit
            }
            // Inflates the photo gallery layout and checks three required views. The toolbar is
            // wrapped into its own sub-binding first, and the root, that sub-binding, the news
            // view and the fullscreen container are then combined.
            16 -> {
                val tcb = target as NewsPhotoGalleryFragment
                val scb = value as ViewGroup?
                val code = R.layout.fragment_news_photo_gallery

                val inflater = tcb.layoutInflater
                val rootView = inflater.inflate(code, scb, false)

                var pos: Int
                pos = R.id.newsToolbar
                val newsToolbar = b_2.e(rootView, pos) as NewsToolbarView?
                if (newsToolbar != null) {
                    // The toolbar view is passed twice and tagged 16. The sub-binding is built as
                    // soon as the toolbar is found, even if a later view turns out to be missing.
                    val invoker = PartViewBinding(
                        newsToolbar,
                        newsToolbar,
                        16
                    )
                    pos = R.id.newsView
                    val newsView = b_2.e(rootView, pos) as NativeNewsContentView?
                    if (newsView != null) {
                        pos = R.id.videoFullScreenContainer
                        val videoFullScreenContainer =
                            b_2.e(rootView, pos) as FrameLayout?
                        if (videoFullScreenContainer != null) {
                            // A missing videoFullScreenContainer skips this return with pos still
                            // equal to its id, so the error names it.
                            return NewsPhotoGalleryBinding(
                                rootView as ConstraintLayout, invoker, newsView,
                                videoFullScreenContainer
                            )
                        }
                    } else {
                        pos = R.id.newsView
                    }
                } else {
                    pos = R.id.newsToolbar
                }
                val name = rootView.resources.getResourceName(pos)
                throw NullPointerException("Missing required view with ID: $name")
            }
            // Same pattern as the gallery branch but for the web browser layout: the toolbar
            // sub-binding plus a fragment container.
            17 -> {
                val tcb = target as NewsWebBrowserFragment
                val scb = value as ViewGroup?
                val code = R.layout.fragment_news_web_browser

                val inflater = tcb.layoutInflater
                val rootView = inflater.inflate(code, scb, false)

                var pos: Int
                pos = R.id.newsToolbar
                val newsToolbar = b_2.e(rootView, pos) as NewsToolbarView?
                if (newsToolbar != null) {
                    val invoker = PartViewBinding(
                        newsToolbar,
                        newsToolbar,
                        16
                    )
                    // The container is the last check; if it is null, pos already holds
                    // R.id.webBrowserFragmentContainer for the error message.
                    pos = R.id.webBrowserFragmentContainer
                    val webBrowserFragmentContainer =
                        b_2.e(rootView, pos) as FrameLayout?
                    if (webBrowserFragmentContainer != null) {
                        return NewsWebBrowserBinding(
                            rootView as ConstraintLayout, invoker,
                            webBrowserFragmentContainer
                        )
                    }
                } else {
                    pos = R.id.newsToolbar
                }
                val name = rootView.resources.getResourceName(pos)
                throw NullPointerException("Missing required view with ID: $name")
            }
            // Delegates to DiskLruCache.a with the cache and the IOException and returns its
            // result unchanged.
            18 -> {
                return DiskLruCache.a(target as DiskLruCache, value as IOException)
            }
            // Finishes fragment setup from an install result. A present service is stored on the
            // fragment, and onReady then runs. The assignment must come first, or onReady would
            // not see the service.
            19 -> {
                val fragment = target as BaseFragment<*>
                val result = value as InstallResult
                val service = result.service
                // The service takes priority; the cause is consulted only when service is null.
                if (service != null) {
                    fragment.service = service;
                    fragment.onReady()
                } else {
                    // If both service and cause are null, the !! throws NullPointerException here.
                    fragment.handleError(result.cause!!)
                }
                return Unit
            }
            // Inflates the refreshable list layout, which nests a loader placeholder. Children of
            // the loader are looked up inside loader rather than rootView. A missing loader child
            // is reported through loader.resources, while missing top-level views are reported
            // through rootView.resources; both give the same names.
            20 -> {
                val tcb = target as HomeFragment
                val scb = value as ViewGroup?
                val code = R.layout.item_refresh_list_view_2

                val inflater = tcb.layoutInflater
                val rootView = inflater.inflate(code, scb, false)

                var pos: Int
                pos = R.id.errorView
                val errorView = b_2.e(rootView, pos) as InfoView?
                if (errorView != null) {
                    pos = R.id.loader

                    val loader = b_2.e<View>(rootView, pos)
                    if (loader != null) {
                        pos = R.id.imagePlug
                        // From here on, lookups search within the loader view, so these ids must
                        // sit under it in the layout.
                        val imagePlug = b_2.e<View>(loader, pos)
                        if (imagePlug != null) {
                            pos = R.id.item00
                            val itemS00 = b_2.e<View>(loader, pos)
                            if (itemS00 != null) {
                                // Each of the three placeholder rows is bound with
                                // ThreeLineBinding, and the results are discarded. The rows are
                                // only required to be present, not kept.
                                ThreeLineBinding.bind(itemS00)
                                pos = R.id.item10
                                val itemS10 = b_2.e<View>(loader, pos)
                                if (itemS10 != null) {
                                    ThreeLineBinding.bind(itemS10)
                                    pos = R.id.item20
                                    val itemS20 = b_2.e<View>(loader, pos)
                                    if (itemS20 != null) {
                                        ThreeLineBinding.bind(itemS20)
                                        pos = R.id.loader
                                        val shimmer = b_2.e(loader, pos) as ShimmerFrameLayout?
                                        if (shimmer != null) {
                                            pos = R.id.plugText1
                                            val plugText1 = b_2.e<View>(loader, pos)
                                            if (plugText1 != null) {
                                                pos = R.id.plugText2
                                                val plugText2 = b_2.e<View>(loader, pos)
                                                if (plugText2 != null) {
                                                    pos = R.id.plugText3
                                                    val plugText3 = b_2.e<View>(loader, pos)
                                                    if (plugText3 != null) {
                                                        // The three Space views are checked for presence
                                                        // only; none of them goes into ContentBinding.
                                                        pos = R.id.space1
                                                        val space1 = b_2.e(loader, pos) as Space?
                                                        if (space1 != null) {
                                                            pos = R.id.space2
                                                            val space2 = b_2.e(loader, pos) as Space?
                                                            if (space2 != null) {
                                                                pos = R.id.space3
                                                                val space3 = b_2.e(loader, pos) as Space?
                                                                if (space3 != null) {
                                                                    // The loader placeholder binding is built once all
                                                                    // loader children pass. The loader view is passed
                                                                    // both as the FrameLayout root and as a plain view,
                                                                    // alongside the plug views, the shimmer and a tag of
                                                                    // 2.
                                                                    val content = ContentBinding(
                                                                        loader as FrameLayout,
                                                                        imagePlug,
                                                                        shimmer,
                                                                        loader,
                                                                        plugText1,
                                                                        plugText2,
                                                                        plugText3,
                                                                        2
                                                                    )
                                                                    // newsRecycler and swipeRefresh are looked up in
                                                                    // rootView again, after the loader is complete.
                                                                    pos = R.id.newsRecycler
                                                                    val newsRecycler = b_2.e(rootView, pos) as RecyclerView?
                                                                    if (newsRecycler != null) {
                                                                        pos = R.id.swipeRefresh
                                                                        val swipeRefresh = b_2.e(rootView, pos) as SwipeRefreshLayout?
                                                                        if (swipeRefresh != null) {
                                                                            return RefreshBinding(
                                                                                rootView as FrameLayout, errorView,
                                                                                content, newsRecycler, swipeRefresh
                                                                            )
                                                                        }
                                                                    } else {
                                                                        pos = R.id.newsRecycler
                                                                    }
                                                                } else {
                                                                    pos = R.id.space3
                                                                }
                                                            } else {
                                                                pos = R.id.space2
                                                            }
                                                        } else {
                                                            pos = R.id.space1
                                                        }
                                                    } else {
                                                        pos = R.id.plugText3
                                                    }
                                                } else {
                                                    pos = R.id.plugText2
                                                }
                                            } else {
                                                pos = R.id.plugText1
                                            }
                                        } else {
                                            pos = R.id.loader
                                        }
                                    } else {
                                        pos = R.id.item20
                                    }
                                } else {
                                    pos = R.id.item10
                                }
                            } else {
                                pos = R.id.item00
                            }
                        } else {
                            pos = R.id.imagePlug
                        }
                        // Reached when the loader exists but one of its children is null; pos
                        // holds that child's id.
                        val name = loader.resources.getResourceName(pos)
                        throw NullPointerException("Missing required view with ID: $name")
                    }
                } else {
                    pos = R.id.errorView
                }
                val name = rootView.resources.getResourceName(pos)
                throw NullPointerException("Missing required view with ID: $name")
            }
            // Inflates the info layout, whose root is itself the InfoView. The pair binding
            // therefore receives the same root view twice.
            21 -> {
                val tcb = target as BaseInfoFragment
                val scb = value as ViewGroup?
                val code = R.layout.fragment_info

                val inflater = tcb.layoutInflater
                val rootView = inflater.inflate(code, scb, false)

                // The explicit null check turns an unexpected null from inflate into a
                // NullPointerException naming rootView before the cast.
                if (rootView == null) throw NullPointerException("rootView")
                val invoker = InfoPairBinding(
                    rootView as InfoView,
                    rootView
                )
                return invoker
            }
            // Inflates the widget layout and requires a back button, a category header and a
            // fragment container, in that order, before building the widget binding.
            22 -> {
                val tcb = target as WidgetFragment
                val scb = value as ViewGroup?
                val code = R.layout.fragment_widget

                val inflater = tcb.layoutInflater
                val rootView = inflater.inflate(code, scb, false)

                var pos: Int
                pos = R.id.backBtn
                val backBtn = b_2.e(rootView, pos) as AppCompatImageView?
                if (backBtn != null) {
                    pos = R.id.header
                    val header = b_2.e(rootView, pos) as ObsalixCategoryHeaderView?
                    if (header != null) {
                        pos = R.id.webBrowserFragmentContainer
                        val webBrowserFragmentContainer =
                            b_2.e(rootView, pos) as FrameLayout?
                        if (webBrowserFragmentContainer != null) {
                            return WidgetBinding(
                                rootView as ConstraintLayout, backBtn, header,
                                webBrowserFragmentContainer
                            )
                        }
                    } else {
                        pos = R.id.header
                    }
                } else {
                    pos = R.id.backBtn
                }
                val name = rootView.resources.getResourceName(pos)
                throw NullPointerException("Missing required view with ID: $name")
            }
            // Reacts to an update state: the snackbar is shown only when the state's c field
            // equals 11; every other value leaves the UI unchanged.
            23 -> {
                val self = target as InAppUpdateHelper
                val state = value as a_2
                if (state.c == 11) {
                    self.showUpdateSnackBar()
                }
                return Unit
            }
            // Returns a new EntryCallback tagged 1 that captures both the owner and the entry; a
            // new object is built on every invoke.
            24 -> {
                val self = target as EntryOwner
                val entry = value as ConfigEntry
                val entry_result = EntryCallback(1, self, entry)
                return entry_result
            }
            // Builds "name: descriptor" for the index given as value. For example, index 2 with
            // name "count" and a descriptor named "Int" yields "count: Int". An index outside the
            // descriptor's range fails inside getNameAt.
            25 -> {
                return ((target as TypeDescriptor).getNameAt(value as Int) + ": ") + (target as TypeDescriptor).getDescriptorAt(value as Int).getName()
            }
            // Inflates the notification settings layout and requires a back button, a switch and a
            // toolbar before building its binding; the first one missing is reported by resource
            // name.
            26 -> {
                val tcb = target as NotificationSettingsFragment
                val scb = value as ViewGroup?
                val code = R.layout.fragment_notification_settings

                val inflater = tcb.layoutInflater
                val rootView = inflater.inflate(code, scb, false)

                var pos: Int
                pos = R.id.btnBack
                val btnBack = b_2.e(rootView, pos) as AppCompatImageView?
                if (btnBack != null) {
                    pos = R.id.notificationSwitch
                    val notificationSwitch = b_2.e(rootView, pos) as SwitchCompat?
                    if (notificationSwitch != null) {
                        pos = R.id.toolbar
                        val toolbar = b_2.e(rootView, pos) as Toolbar?
                        if (toolbar != null) {
                            return NotificationSettingsBinding(
                                rootView as ConstraintLayout, btnBack,
                                notificationSwitch, toolbar
                            )
                        }
                    } else {
                        pos = R.id.notificationSwitch
                    }
                } else {
                    pos = R.id.btnBack
                }
                val name = rootView.resources.getResourceName(pos)
                throw NullPointerException("Missing required view with ID: $name")
            }
            // Inflates the splash layout, whose root is itself the LottieAnimationView, and pairs
            // that root with itself in the binding.
            27 -> {
                val tcb = target as SplashFragment
                val scb = value as ViewGroup?
                val code = R.layout.fragment_splash

                val inflater = tcb.layoutInflater
                val rootView = inflater.inflate(code, scb, false)

                if (rootView == null) throw NullPointerException("rootView")
                val invoker = LottiePairBinding(
                    rootView as LottieAnimationView,
                    rootView
                )
                return invoker
            }
            // The location settings response is not read; receiving it at all is the signal, and
            // the invoker runs with no arguments.
            28 -> {
                val self = target as SwitchingInvoker
                val response = value as LocationSettingsResponse
                self.invoke()
                return Unit
            }
            else -> {
                // Fallback for every unmatched kind: updates the toolbar logo from an install
                // result through the static helper.
                AppToolbarView.updateLogo(target as AppToolbarView, value as InstallResult)
                return Unit
            }
        }
    }
}
