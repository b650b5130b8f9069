/*
 * Packs many unrelated callbacks into one function object. The integer kind picks a branch, owner
 * and argument are fixed at construction, and p1 is the value the caller passes when the callback
 * fires. Each branch casts those three values to the types it expects, so a dispatcher built with
 * a kind whose owner or argument types do not match throws ClassCastException on its first call.
 * The branches cover video list updates, image loading, social embeds in WebViews, API response
 * validation, navigation options, in-app update checks and WorkManager database writes. Kind 13
 * builds a kind 14 dispatcher and registers it on the update task, so those two run in that order.
 */
package app.callbacks2

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.webkit.WebView

import com.google.android.gms.internal.ads.yk
import com.squareup.picasso.Picasso

import common.ConsumerAdapter
import app.theme.ColorParser as Themes

import consumers.DispatchConsumer

import androidx.work.impl.model.WorkTypeConverters

import databinding.FragmentVideoRollBinding

import app.news.embed2.EmbedHtmlBuilder as EmbedHtml
import app.news.embed2.TwitterViewProperty
import app.news.embed2.EmbedWebViewClient

import handlers.HandlerDispatcher

import helpers.Utils

import images.ImageSource

import java.io.IOException

import kotlinx.coroutines.Job

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.ProducerScope

import app.support.TaggedCallback as DispatchListener

import app.log.Logger as AppLog

import io.reactivex.android.schedulers.AndroidSchedulers

import navigation.BackStackEntry
import navigation.Controller
import navigation.Destination
import navigation.DestinationNavigator
import navigation.Graph
import navigation.NavigateOptions
import navigation.OptionsBuilder

import okhttpcache.DiskLruCache

import paging.PageList

import pl.obsalix.news.AppActions
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.obsalix.ApiObjectValidationException
import pl.obsalix.news.backend.api.twitter.pojo.TwitterPostDetails
import pl.obsalix.news.videoRoll.VideoRollFragment
import pl.obsalix.news.view.component.image.AttachmentImageView
import pl.obsalix.news.view.component.social.PinterestSocialEmbedView
import pl.obsalix.news.view.component.social.TelegramSocialEmbedView
import pl.obsalix.news.view.component.social.TwitterSocialEmbedView
import pl.obsalix.news.webview.WebBrowserFragment

import app.update.AppConfig as UpdateSettings

import io.reactivex.schedulers.Schedulers

import sequences.SequenceBuilders

import settings.SettingsRepository

import sqlite.DbConnection

import errors.ErrorUtils

import tasks.ResumeTask

import app.social.TelegramData as TelegramPost

import transforms.ImageTransformation

import app.navigation2.NewsEventListener as TwitterEmbedRequest

import app.inappupdate.InAppUpdateHelper as InAppUpdater
import update.UpdateConfig
import app.inappupdate.UpdateResultListener as UpdateListener
import update.UpdateTrigger

import app.api.Validatable as ValidatedResponse

import util.WebViewHelper as WebViewSupport

import workdb.Dependency
import workdb.DependencyDao as DependencyDaoImpl
import workdb.Preference2 as Preference
import workdb.PreferenceDaoImpl
import workdb.SystemIdInfo
import workdb.SystemIdInfoDao as SystemIdInfoDaoImpl
import androidx.work.impl.model.WorkName
import workdb.WorkNameDaoImpl
import workdb.WorkProgress
import workdb.WorkProgressDaoImpl
import androidx.work.impl.model.WorkTag
import workdb.WorkTagDaoImpl

/**
 * Callback that runs one of several actions chosen by [kind], using the captured [owner] and [argument].
 */
class ActionDispatcher(
    val kind: Int,
    val owner: Any?,
    val argument: Any?
) : (Any?) -> Any? {

    /**
     * Builds the API validation callback under kind 8, with params as owner and the endpoint as
     * argument, so invoke can name both when validation fails.
     */
    constructor(endpoint: String, params: Map<*, *>) : this(8, params, endpoint)

    /**
     * Any kind not matched by an explicit branch, including negative values and values above 21,
     * falls into the final else and is handled as a work tag insert.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0: p1 is the page list. It is submitted to the fragment adapter's differ
            // together with a VideoRollCallback that captures the list, the fragment and the
            // source string, and then the swipe-refresh spinner is turned off. The fragment's
            // adapter and binding must both be non-null here, or the !! throws.
            0 -> {
                val fragment = owner as VideoRollFragment
                val source = argument as String?
                val pages = p1 as PageList
                val adapter = fragment.adapter!!
                val callback = VideoRollCallback(pages, fragment, source, 0)
                adapter.differ.submitList(pages, callback)
                val binding = fragment.binding!!
                (binding as FragmentVideoRollBinding).swipeRefresh.isRefreshing = false
                Unit
            }

            // Kind 1: the captured job is cancelled before the incoming state is offered to the
            // producer channel. trySend does not suspend, and its result is not checked, so a
            // closed or full channel drops the value without an error.
            1 -> {
                val job: Job = owner as Job
                val channel = argument as ProducerScope<*>
                val state = p1 as androidx.work.impl.constraints.c_2
                job.cancel(null)
                (channel as SendChannel<Any?>).trySend(state)
                Unit
            }

            // Kind 2: p1 is the target width passed to Utils.buildImageUrl. A URL is built only
            // when the source has a urlTemplate; otherwise a null URL goes to Picasso.load.
            2 -> {
                val view = owner as AttachmentImageView
                val image = argument as ImageSource
                val width = p1 as Int
                val picasso = Picasso.get()
                var url: String? = null
                if (image.urlTemplate != null) {
                    url = Utils.buildImageUrl(view.context, width, image.urlTemplate)
                }
                val request = picasso.load(url)
                // Top-anchored cropping and the ImageTransformation are added to the same request
                // before into(), which starts the load with the view acting as both target and
                // callback.
                if (view.cropToTop) {
                    request.fit().centerCrop(Gravity.TOP)
                }
                if (view.applyTransformation) {
                    request.transform(ImageTransformation())
                }
                request.into(view, view)
                Unit
            }

            // Kind 3: passes VALUE_KEY and the value to the preferences object from p1, then hands
            // the same preferences and value to the repository's applyValue. This branch returns
            // null rather than Unit.
            3 -> {
                val repository = owner as SettingsRepository
                val value = argument as String
                val preferences = p1 as androidx.datastore.preferences.core.b_2
                preferences.d(SettingsRepository.VALUE_KEY, value)
                repository.applyValue(preferences, value)
                null
            }

            // Kind 4: whatever throwable arrives, the pending ResumeTask is removed from the
            // dispatcher's handler, so it does not run later.
            4 -> {
                val dispatcher = owner as HandlerDispatcher
                val task = argument as ResumeTask
                p1 as Throwable?
                dispatcher.handler.removeCallbacks(task)
                Unit
            }

            // Kind 5: reuses the WebView already in the view's binding and enables JavaScript with
            // scrollbars hidden. Dark mode is turned on only when the app theme is dark, and then
            // the embed URL is loaded directly.
            5 -> {
                val view = owner as PinterestSocialEmbedView
                val url = argument as String
                val width = p1 as Int
                val webView = view.binding.webView as WebView
                webView.settings.javaScriptEnabled = true
                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false
                val context = view.context
                if (Themes.isDarkMode(context)) {
                    WebViewSupport.enableDarkMode(webView)
                }
                webView.webViewClient = yk(view, 5)
                AppLog.tree.debug("Load embed url $url")
                // Width is p1 minus one margin20 on each side. For example, a width of 1080 with
                // margin20 of 40 px gives 1000.
                webView.layoutParams.width =
                    width - view.resources.getDimensionPixelSize(R.dimen.margin20) * 2
                webView.loadUrl(url)
                Unit
            }

            // Kind 6: creates a new WebView for the Telegram post and shows it by placing the
            // widget script, keyed by the post's widgetId, inside generated HTML instead of
            // loading a page URL.
            6 -> {
                val view = owner as TelegramSocialEmbedView
                val post = argument as TelegramPost
                val width = p1 as Int
                val postId = post.widgetId
                val webView = WebView(view.context)
                webView.settings.javaScriptEnabled = true
                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false
                val resources = webView.context.resources
                webView.setBackgroundColor(resources.getColor(R.color.white, null))
                val context = view.context
                // In dark theme a data-dark attribute is added to the script tag; in light theme
                // an empty string is appended in its place.
                val script = "<script async src=\"https://telegram.org/js/telegram-widget.js?22\" data-telegram-post=\"" +
                    postId + "\" data-width=\"100%\" " +
                    (if (Themes.isDarkMode(context)) "data-dark=\"1\"" else "") + "></script>"
                webView.settings.useWideViewPort = true
                webView.webViewClient = EmbedWebViewClient(view, webView, 2)
                // The width is passed twice, once as given and once divided by the system display
                // density and truncated. For example, 1080 at density 2.75 becomes 392.
                val html = EmbedHtml.buildCenteredHtml(
                    script,
                    width,
                    (width / Resources.getSystem().displayMetrics.density).toInt(),
                    0.05f
                )
                AppLog.tree.debug("Load embed html $html")
                webView.loadDataWithBaseURL("https://telegram.org", html, "text/html", "UTF-8", null)
                // INVISIBLE keeps the WebView's layout space while hidden. It is inserted at index
                // 0, ahead of innerLayout's existing children.
                webView.visibility = View.INVISIBLE
                view.binding.innerLayout.addView(webView, 0)
                Unit
            }

            // Kind 7: p1 carries the post's embed HTML, which is wrapped in a centered div and
            // loaded with the twitter base URL. The request listener is bound to the WebView
            // together with the view before loading starts.
            7 -> {
                val view = owner as TwitterSocialEmbedView
                val request = argument as TwitterEmbedRequest
                val details = p1 as TwitterPostDetails
                val webView = WebView(view.context)
                webView.settings.javaScriptEnabled = true
                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false
                val resources = webView.context.resources
                webView.setBackgroundColor(resources.getColor(R.color.white, null))
                webView.webViewClient = EmbedWebViewClient(view, webView, 4)
                WebViewSupport.bindEventListener(webView, request, view, TwitterViewProperty.VIEW)
                val html = "<div align=\"center\">" + details.html + "</div>"
                AppLog.tree.debug("Load embed html $html")
                webView.loadDataWithBaseURL("http://www.twitter.com", html, "text/html", "UTF-8", null)
                // Unlike the Telegram branch, this WebView starts GONE, so it takes no space in
                // innerLayout until its visibility is changed.
                webView.visibility = View.GONE
                view.binding.innerLayout.addView(webView, 0)
                Unit
            }

            // Kind 8: returns p1 unchanged. Only a ValidatedResponse is checked. A non-null reason
            // from processAndValidate throws ApiObjectValidationException naming the endpoint,
            // params and reason. Any other value, null included, passes through unchecked.
            8 -> {
                val endpoint = argument as String
                val params = owner as Map<*, *>
                if (p1 is ValidatedResponse) {
                    val reason = p1.processAndValidate()
                    if (reason != null) {
                        throw ApiObjectValidationException(
                            "Api return bad response. endpoint = $endpoint, params = $params, reason = $reason"
                        )
                    }
                }
                p1
            }

            // Kind 9: forwards the cache, the editor and the optional IOException to
            // DiskLruCache.Editor.a and returns that call's result.
            9 -> DiskLruCache.Editor.a(
                owner as DiskLruCache,
                argument as DiskLruCache.Editor,
                p1 as IOException?
            )

            // Kind 10: fetches the URL through the fragment's API service, subscribing on the IO
            // scheduler. The observer is built from AppActions 10 for success and 11 for errors,
            // and is wrapped together with the main-thread scheduler.
            10 -> {
                val fragment = owner as WebBrowserFragment
                val url = argument as String
                p1 as List<*>
                val single = fragment.apiService().fetch(url).subscribeOn(Schedulers.io())
                val scheduler = AndroidSchedulers.mainThread()
                val onSuccess = ConsumerAdapter(AppActions(10))
                val onError = DispatchConsumer(AppActions(11), 26)
                val observer = io.reactivex.internal.observers.h_2(onSuccess, onError)
                try {
                    single.subscribe(io.reactivex.internal.operators.single.j_2(observer, scheduler))
                    Unit
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw ErrorUtils.nullPointer(e, "subscribeActual failed", e)
                }
            }

            // Kind 11: sets enter and exit animations to 0 and both pop animations to -1. popUpTo
            // is touched only when the destination is a Graph.
            11 -> {
                val destination = owner as Destination
                val state = (argument as Controller).state
                val builder = p1 as OptionsBuilder
                val options = builder.options
                options.enterAnim = 0
                options.exitAnim = 0
                options.popEnterAnim = -1
                options.popExitAnim = -1
                if (destination is Graph) {
                    // Pops up to the graph's start unless the current destination's parent is in this hierarchy
                    val iterator = SequenceBuilders.generate(destination, AppActions(18)).iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            // This line is reached only when no element matched. It pops
                            // inclusively to the id of the core of the value that e_2.j returns
                            // for the state's graph, and the branch returns at once. With no
                            // current destination, each element is compared against null, and
                            // because every element is cast to a non-null Destination, nothing can
                            // match.
                            builder.popUpToId = com.bumptech.glide.e_2.j(state.graph()).core.id
                            builder.popUpToInclusive = true
                            return Unit
                        }
                        val current = iterator.next() as Destination
                        val currentDestination = state.currentDestination()
                        if (current == currentDestination?.parent) break
                    }
                }
                Unit
            }

            // Kind 12: navigates again to the entry's destination with its stored arguments. A
            // null destination or a null navigate result gives null. The same destination returns
            // the original entry. A different destination gets a new entry whose arguments come
            // from merging in the old entry's arguments.
            12 -> {
                val navigator = owner as DestinationNavigator
                val navOptions = argument as NavigateOptions
                val entry = p1 as BackStackEntry
                val entryState = entry.entryState
                var result: Any? = null
                val destination = entry.destination
                if (destination != null) {
                    val navigated = navigator.navigate(destination, entryState.arguments(), navOptions)
                    if (navigated != null) {
                        result = if (navigated == destination) {
                            entry
                        } else {
                            navigator.navigatorState()
                                .createEntry(navigated, navigated.mergeArguments(entryState.arguments()))
                        }
                    }
                }
                result
            }

            // Kind 13: combines the captured settings and the trigger into an UpdateConfig and
            // logs it. On the task from getAppUpdateManager().a(), it registers a kind 14
            // dispatcher wrapped in DispatchListener for success and an UpdateListener for
            // failure.
            13 -> {
                val updater = owner as InAppUpdater
                val settings = argument as UpdateSettings
                val trigger = p1 as UpdateTrigger
                val config = UpdateConfig(settings, trigger)
                val task = updater.getAppUpdateManager().a()
                AppLog.tree.info("Checking for updates, config: $config")
                val onInfo = ActionDispatcher(14, config, updater)
                task.addOnSuccessListener(DispatchListener(onInfo, 8))
                task.addOnFailureListener(UpdateListener(updater))
                Unit
            }

            // Kind 14: decides which update to start and stores the result in updater.updateType.
            // The value stays -1 whenever neither start method is called.
            14 -> {
                val config = owner as UpdateConfig
                val updater = argument as InAppUpdater
                val info = p1 as com.google.android.play.core.appupdate.a_2
                val log = AppLog.tree
                val availableVersion = info.a
                val priority = info.d
                log.info("Last available version $availableVersion, current version 24040337")
                var updateType = -1
                if (info.b == 2) {
                    log.info("Updates available. Priority: $priority")
                    val listener = UpdateListener(updater)
                    // Any priority other than 0 or 1 starts an immediate update straight away;
                    // priorities 0 and 1 go through the staleness rules below.
                    if (priority != 0 && priority != 1) {
                        log.info("Updates immediate by priority")
                        updateType = updater.startImmediateUpdate(info, listener)
                    } else {
                        val immediateDays = config.immediateStalenessDays
                        val flexibleDays = config.flexibleStalenessDays
                        val firstSeen = (updater.sharedPreferences.value as android.content.SharedPreferences)
                            .getLong("STALENESS_DAYS_TIMESTAMP_PREF", 0L)
                        val currentTimeMillis = System.currentTimeMillis()
                        // The first time this path runs, the current time is saved under
                        // STALENESS_DAYS_TIMESTAMP_PREF and staleness counts as 0 days. Later runs
                        // count whole days since that saved time, dividing milliseconds by
                        // 86,400,000; a time saved 3.5 days ago gives 3.
                        if (firstSeen == 0L) {
                            val editor = (updater.sharedPreferences.value as android.content.SharedPreferences).edit()
                            editor.putLong("STALENESS_DAYS_TIMESTAMP_PREF", currentTimeMillis)
                            editor.apply()
                        }
                        val stalenessDays = if (firstSeen == 0L) {
                            0L
                        } else {
                            (currentTimeMillis - firstSeen) / 86400000
                        }
                        log.info("Staleness days: $stalenessDays")
                        // The immediate threshold is checked before the flexible one, so it wins
                        // when both are met. For example, with immediate 7, flexible 2 and
                        // staleness 3, a flexible update starts.
                        if (stalenessDays >= immediateDays) {
                            updateType = updater.startImmediateUpdate(info, listener)
                        } else if (stalenessDays >= flexibleDays) {
                            updateType = updater.startFlexibleUpdate(info, listener)
                        } else {
                            log.info("UpdateDays else")
                        }
                    }
                } else {
                    log.info("No Update available")
                    // Removing the saved timestamp makes the next pass through the staleness rules
                    // start again from 0 days.
                    val editor = (updater.sharedPreferences.value as android.content.SharedPreferences).edit()
                    editor.remove("STALENESS_DAYS_TIMESTAMP_PREF")
                    editor.apply()
                }
                updater.updateType = updateType
                Unit
            }

            // Kinds 15 to 18, kind 21 and the final else each insert their captured entity through
            // the DAO's insertAdapter on the connection passed as p1.
            15 -> {
                val dao = owner as DependencyDaoImpl
                val dependency = argument as Dependency
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, dependency)
                Unit
            }

            16 -> {
                val dao = owner as PreferenceDaoImpl
                val preference = argument as Preference
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, preference)
                Unit
            }

            17 -> {
                val dao = owner as SystemIdInfoDaoImpl
                val systemIdInfo = argument as SystemIdInfo
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, systemIdInfo)
                Unit
            }

            18 -> {
                val dao = owner as WorkNameDaoImpl
                val workName = argument as WorkName
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, workName)
                Unit
            }

            // Kind 19: sets the state column of the workspec row with this id to the integer from
            // WorkTypeConverters.stateToInt. Bind indices start at 1. The connection is then
            // passed to a_2.g, and that call's value is the branch result. The statement is closed
            // in finally even if binding or step throws.
            19 -> {
                val state = owner as androidx.work.j0
                val id = argument as String
                val connection = p1 as DbConnection
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindLong(1, WorkTypeConverters.stateToInt(state).toLong())
                    statement.bindText(2, id)
                    statement.step()
                    androidx.room.util.a_2.g(connection)
                } finally {
                    statement.close()
                }
            }

            // Kind 20: writes the bytes from Utils.dataToBytes into the output column of the row
            // with this id. The statement is closed in finally whether or not step succeeds.
            20 -> {
                val data = owner as androidx.work.i_2
                val id = argument as String
                val connection = p1 as DbConnection
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, Utils.dataToBytes(data))
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            21 -> {
                val dao = owner as WorkProgressDaoImpl
                val progress = argument as WorkProgress
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, progress)
                Unit
            }

            else -> {
                // Every kind that no branch above matches ends here, so an out-of-range kind fails
                // with ClassCastException unless owner really is a WorkTagDaoImpl.
                val dao = owner as WorkTagDaoImpl
                val tag = argument as WorkTag
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, tag)
                Unit
            }
        }
    }
}
