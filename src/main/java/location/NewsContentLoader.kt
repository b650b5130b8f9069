/*
 * One callback class covers two unrelated jobs, chosen by kind when it is built. The activity
 * constructor serves the location kinds 0-3, and the link constructor fixes kind at 4 for news
 * loading. The location kinds clear LocationHelper.updatesRunning and stop updates, except that a
 * null last location (kind 2) asks LocationHelper for the current location, passing flag on. Kind
 * 4 validates the news object. When it is valid, the result is built from two tasks, category news
 * and answers for every poll embed, and both end in a NewsContentUpdater. A single enhancedNewsV3
 * instance is shared by both tasks and by the final NewsResultFactory.
 */
package location

import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.api2.ApiClientFactory as ApiRequests
import app.callbacks2.ValueFactory as ResponseParser
import app.model.AUnknownWebPage as NewsContentUnknownWebPage
import app.feed.MultiTaskCallable as NewsResultFactory
import functions.ErrorFallback
import io.reactivex.internal.operators.completable.k
import io.reactivex.internal.operators.flowable.c0_2
import io.reactivex.internal.operators.flowable.j0
import io.reactivex.internal.operators.flowable.j1_2
import io.reactivex.internal.operators.maybe.i_2
import io.reactivex.internal.operators.observable.u3_2
import app.log.Logger
import app.news.embed2.CallbackAdapter as ResponseFunction
import app.news.embed2.MappingFunction as ResponseMapper
import pl.obsalix.news.backend.api.pojo.news.contentV3.AObsalixNativeNewsV3
import poll.EmbedItem as PollEmbed
import location.LocationTracker as LocationHelper
import location.WeatherUpdateEvent as LocationEvent
import news.service.ApiClient
import service.NewsContentUpdater
import service.ServiceFunction
import uf.a0_2
import yg.l

// Kinds 0-3 handle current/last location results for an activity, kind 4 loads native news content.
class NewsContentLoader : l {
    /**
     * Picks the branch in invoke. Values 0-3 are the location kinds, and any other value takes the
     * news branch.
     */
    val kind: Int
    /**
     * Holds a FragmentActivity for kinds 0-3 and the news link String for kind 4, so the cast made
     * in invoke depends on kind.
     */
    val target: Any
    /**
     * Holds shouldRequestPermissions for the location kinds and allowFallback for the news kind.
     */
    val flag: Boolean

    /**
     * Kind is not checked here. A value outside 0-3 sends invoke to the news branch, whose cast of
     * the activity to String then throws ClassCastException.
     */
    constructor(activity: FragmentActivity, shouldRequestPermissions: Boolean, kind: Int) {
        this.kind = kind
        target = activity
        flag = shouldRequestPermissions
    }

    constructor(allowFallback: Boolean, link: String) {
        kind = 4
        flag = allowFallback
        target = link
    }

    /**
     * The argument's type depends on kind: a nullable Location for 0 and 2, an Exception for 1 and
     * 3, otherwise an AObsalixNativeNewsV3. A mismatch throws ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        val target = this.target
        val flag = this.flag
        when (kind) {
            0 -> {
                val activity = target as FragmentActivity
                val location = o as Location?
                LocationHelper.updatesRunning = false
                Logger.debug("CurrentLocation obtained: $location")
                // Location updates are stopped in both branches. Only a non-null location is
                // dispatched as LOCATION_UPDATED.
                if (location != null) {
                    LocationHelper.dispatchEvent(LocationEvent(LocationEventType.LOCATION_UPDATED, location))
                    LocationHelper.stopLocationUpdates(activity)
                } else {
                    LocationHelper.stopLocationUpdates(activity)
                }
                return Unit
            }
            // Kinds 1 and 3 differ only in their log text. Both clear updatesRunning and then stop
            // updates.
            1 -> {
                val activity = target as FragmentActivity
                val error = o as Exception
                Logger.error(error, "Current location error error: ${error.message}")
                LocationHelper.updatesRunning = false
                LocationHelper.stopLocationUpdates(activity)
                return Unit
            }
            2 -> {
                val activity = target as FragmentActivity
                val location = o as Location?
                LocationHelper.updatesRunning = false
                if (location != null) {
                    Logger.debug("Last location obtained: $location")
                    LocationHelper.dispatchEvent(LocationEvent(LocationEventType.LOCATION_UPDATED, location))
                    LocationHelper.stopLocationUpdates(activity)
                } else {
                    Logger.debug("Last location is null")
                    // Updates are not stopped here. A new current-location request starts instead,
                    // and flag is carried into it.
                    LocationHelper.requestCurrentLocation(activity, flag)
                }
                return Unit
            }
            3 -> {
                val activity = target as FragmentActivity
                val error = o as Exception
                Logger.error(error, "Last location error error: ${error.message}")
                LocationHelper.updatesRunning = false
                LocationHelper.stopLocationUpdates(activity)
                return Unit
            }
            else -> {
                val link = target as String
                val enhancedNewsV3 = o as AObsalixNativeNewsV3
                // A null return counts as valid. Any other value is logged below and sends control
                // to the fallback branch.
                val validationError = enhancedNewsV3.processAndValidate()
                val apiClient = ApiClient
                val result: a0_2
                if (validationError == null) {
                    val categoryNews: uf.b_2
                    // If mainCategory or its url is null, no category request is built and the
                    // fixed d_2.c value stands in its place.
                    if (enhancedNewsV3.mainCategory?.url == null) {
                        categoryNews = io.reactivex.internal.operators.completable.d_2.c
                    } else {
                        // The url was checked just above, so these !! calls rely on mainCategory
                        // not changing in between.
                        val categoryId = enhancedNewsV3.mainCategory!!.url!!
                        // The category url string is passed as the third argument, with the fixed
                        // values 1 and 10 before it.
                        val news = apiClient.getCategoryNews(1, 10, categoryId)
                        val mappedNews = io.reactivex.internal.operators.single.g_2(
                            news,
                            ServiceFunction(ResponseMapper(9), 0),
                            1
                        )
                        // Order of the category chain: the response goes through
                        // ResponseMapper(9), then ErrorFallback(21), then
                        // NewsContentUpdater(enhancedNewsV3, 1).
                        val recoveredNews = io.reactivex.internal.operators.single.g_2(mappedNews, ErrorFallback(21), 2)
                        categoryNews = i_2(
                            recoveredNews,
                            ServiceFunction(NewsContentUpdater(enhancedNewsV3, 1), 2),
                            1
                        )
                    }
                    val categoryTask: k = categoryNews.e(fg.e_2.b)
                    // One request is built for each PollEmbed in embeds. If there are no polls,
                    // the list is empty.
                    val pollAnswers = enhancedNewsV3.embeds.filterIsInstance<PollEmbed>().map { poll ->
                        val pollId = poll.quizId
                        val service = enhancedNewsV3.service.apiName
                        // The keys pollId and service in the map match the placeholders in the
                        // template string, so renaming one side means renaming the other.
                        val answers = ApiRequests.buildRequest(
                            ApiClient.quizService.getPollAnswers(pollId, service),
                            "poll/get-question,qId,{pollId},srv,{service}",
                            mapOf("pollId" to pollId, "service" to service),
                            ResponseParser(19)
                        )
                        val mappedAnswers = io.reactivex.internal.operators.single.g_2(
                            answers,
                            ResponseFunction(ResponseMapper(6), 26),
                            1
                        )
                        // Each poll request goes through ResponseMapper(6) and then
                        // ErrorFallback(20), the same mapper-then-fallback order as the category
                        // chain.
                        io.reactivex.internal.operators.single.g_2(mappedAnswers, ErrorFallback(20), 2)
                            .g(fg.e_2.b)
                    }
                    val answerSources = io.reactivex.internal.operators.flowable.o0(pollAnswers, 1)
                    val mergedAnswers = j0(
                        answerSources,
                        io.reactivex.internal.operators.single.i_2.INSTANCE,
                        uf.g_2.c
                    )
                    // The combined poll results pass through ResponseMapper(7), then
                    // ResponseMapper(8), and are collected before reaching
                    // NewsContentUpdater(enhancedNewsV3, 0).
                    val mappedAnswers = c0_2(mergedAnswers, ResponseFunction(ResponseMapper(7), 27), 0)
                    val filteredAnswers = c0_2(mappedAnswers, ResponseFunction(ResponseMapper(8), 28), 1)
                    val collectedAnswers = j1_2(filteredAnswers)
                    // There are exactly two tasks here, category first and polls second.
                    // NewsContentUpdater gets mode 1 for categories and mode 0 for polls.
                    val tasks = arrayOf<uf.e_2>(
                        categoryTask,
                        i_2(
                            collectedAnswers,
                            ResponseFunction(NewsContentUpdater(enhancedNewsV3, 0), 29),
                            1
                        ).e(fg.e_2.b)
                    )
                    val allTasks = io.reactivex.internal.operators.completable.f_2(tasks, 0)
                    // NewsResultFactory receives the same enhancedNewsV3 that both updaters were
                    // given.
                    result = u3_2(2, allTasks, NewsResultFactory(enhancedNewsV3, 3))
                } else {
                    Logger.debug("getNewsContentV3 validation failed: $validationError")
                    // flag picks the source for invalid news: true calls
                    // apiClient.getNewsByLink(link), false passes a NewsContentUnknownWebPage for
                    // the link to a0_2.d.
                    result = if (flag) apiClient.getNewsByLink(link) else a0_2.d(NewsContentUnknownWebPage(link))
                }
                return result
            }
        }
    }
}
