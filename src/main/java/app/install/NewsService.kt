/*
 * Holds the app-wide news service. init stores the application and storage handle. onInstalled
 * then takes the loaded main-page repository and publishes the outcome through a replaying
 * subject. Callers look up channels, menu and area lists in that repository and build weather,
 * weather-window and pollution requests on ApiClient.pogodaService. The companion records handled
 * data-only pushes by map hash until they expire. Calls must follow init and then a successful
 * onInstalled before anything reads memoryDb.
 */
package app.install

import listmodel.ListViewModel
import androidx.lifecycle.y0
import event.Event
import app.feed.AreaItem
import app.feed.FeedSource as ChannelFeed
import app.feed.FeedSource
import app.feed.MainPageFunction
import app.feed.MainPageRepository
import app.feed.MainPageTask
import app.feed.ResultMapper
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.g_2
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import notifications.NotificationFields
import pl.obsalix.news.backend.db.notification.DNotification
import storage.EntityBox
import app.log.Logger
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.backend.api.pojo.menu.AMenu
import news.service.ApiClient
import session.SessionHolder
import app.sync.TaskDispatcher

class NewsService {

    companion object {
        val instance = NewsService()
        val cache = TaskDispatcher(10 * 2)

        /**
         * Set only by init. db dereferences it with !!, so the notification helpers throw
         * NullPointerException if init has not run.
         */
        var viewModelStore: y0? = null
        val db: y0
            get() = viewModelStore!!

        /** Makes sure the service was set up (the Application's onCreate runs init before any screen). */
        fun initialize() {
            // Only checks: it throws IllegalStateException while state is still NOT_INITED, so it
            // must run after init.
            check(instance.state != InstallState.NOT_INITED) { "Service needs to be initialized first. Have you called init() before ?" }
        }

        /** Whether a data-only push with these data was handled already (its record has not expired yet). */
        fun isNotificationDuplicated(data: Map<String, String>): Boolean {
            // Map.hashCode sums the hashes of the entries, so maps with the same entries give the
            // same key whatever their order.
            val hash = data.hashCode().toString()
            val now = System.currentTimeMillis()
            // An expiry equal to now counts as expired, since the check is strictly greater.
            @Suppress("UNCHECKED_CAST")
            return (db.u as EntityBox<DNotification>).findAll().any { it.getHash() == hash && it.getExpireMs() > now }
        }

        /** Remembers a handled data-only push until its record expires; expired records go first. */
        fun saveNotification(data: Map<String, String>) {
            val now = System.currentTimeMillis()
            @Suppress("UNCHECKED_CAST")
            val box = db.u as EntityBox<DNotification>
            box.query().d(NotificationFields.expiresAt, now).a().h()
            box.box.put(DNotification(0L, data.hashCode().toString(), now + DNotification.getExpirationDurationMs()))
        }

        /** The service of each install result, the latest one first: empty when the install failed. */
        fun observeChanges(): Observable<Optional<NewsService>> =
            instance.resultSubject.ofType(Event::class.java).map { Optional.ofNullable(it.result.service) }
    }

    val resultSubject = BehaviorSubject.create<Any>()
    /**
     * init moves this from NOT_INITED to NOT_INSTALLED; onInstalled then sets INSTALLED or sets
     * NOT_INSTALLED again.
     */
    var state = InstallState.NOT_INITED
    /**
     * Assigned only by a successful onInstalled; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var memoryDb: MainPageRepository
    var application: ObsalixNewsApplication? = null

    fun init(application: ObsalixNewsApplication, db: y0) {
        this.application = application
        viewModelStore = db
        state = InstallState.NOT_INSTALLED
    }

    /**
     * Looks in memoryDb.sectionsById first, then compares sourceId with primaryChannel, then with
     * secondaryChannel. For example, an id missing from the map but equal to the primary's
     * sourceId returns the primary.
     */
    fun findChannel(channelId: String): FeedSource? {
        var channel = memoryDb.sectionsById[channelId]
        if (channel == null && primaryChannel != null && primaryChannel!!.sourceId == channelId) {
            channel = primaryChannel
        }
        if (channel == null && secondaryChannel != null && secondaryChannel!!.sourceId == channelId) {
            channel = secondaryChannel
        }
        return channel
    }

    /** The list view model of a channel, or null when no channel has the id. */
    fun viewModelFor(channelId: String): ListViewModel? = findChannel(channelId)?.let(::ListViewModel)

    val primaryChannel: ChannelFeed?
        get() = memoryDb.channelLoader
    val menu: AMenu
        get() = memoryDb.menu

    fun fetchWeather(
        cityId: String?,
        latitude: Float?,
        longitude: Float?
    ): g_2 {
        // Earlier weather data is cleared even when the argument check below then fails the request.
        memoryDb.sections = null
        memoryDb.airQuality = null

        // Coordinates win when both are present; if either coordinate is missing, the request
        // falls back to cityId.
        val request = if (latitude != null && longitude != null) {
            ApiClient.pogodaService.getPlaceByLocation(
                ApiClient.pogodaApiKey,
                latitude,
                longitude
            )
        } else if (cityId != null) {
            // toLong runs while the request is built, so a non-numeric cityId throws
            // NumberFormatException to the caller rather than producing an error Single; the same
            // holds in the two methods below.
            ApiClient.pogodaService.getPlaceById(
                ApiClient.pogodaApiKey,
                cityId.toLong()
            )
        } else {
            io.reactivex.Single.error(IllegalArgumentException("cityId or latitude nad longitude required"))
        }

        return g_2(request, ResultMapper(8), 1)
    }

    fun fetchWeatherWindows(
        cityId: String,
        daysCount: String?,
        timezoneId: String
    ): d_2 {
        // Read once, so both MainPageFunction steps share one repository.
        val db = memoryDb
        val windows = g_2(
            ApiClient.pogodaService
                .getWeatherWindows(ApiClient.pogodaApiKey, cityId.toLong(), daysCount, 2, timezoneId),
            ResultMapper(0),
            1
        )
        // The windows request is wrapped with MainPageFunction(db, 5), and that result is wrapped
        // again with MainPageFunction(db, 12).
        return d_2(d_2(windows, MainPageFunction(db, 5), 1), MainPageFunction(db, 12), 0)
    }

    fun fetchPollution(cityId: String): d_2 {
        val db = memoryDb
        val pollution = g_2(
            ApiClient.pogodaService
                .getPollution(ApiClient.pogodaApiKey, cityId.toLong()),
            ResultMapper(9),
            1
        )
        return d_2(d_2(pollution, MainPageFunction(db, 0), 1), MainPageFunction(db, 1), 0)
    }

    val secondaryChannel: FeedSource?
        get() = memoryDb.selectedChannel

    /**
     * Drops items without a groupId and keeps the first item for each groupId. For example, group
     * ids a, a, null, b give two items: the first a and b. A kept item whose enabled is null
     * throws NullPointerException.
     */
    fun getFilteredList(main: Boolean): ArrayList<AreaItem> {
        val filteredList = if (main) {
            memoryDb.areas
        } else {
            memoryDb.autoRefreshAreas
        }
        return filteredList.filter { it.groupId != null }
            .distinctBy { it.groupId }
            .map { AreaItem(it.enabled!!, it) } as ArrayList<AreaItem>
    }

    fun onInstalled(result: MainPageRepository?, cause: Throwable?) {
        // On failure, memoryDb and ApiClient.appConfig keep whatever an earlier install set.
        if (cause != null) {
            state = InstallState.NOT_INSTALLED
            Logger.i("Installation fail")
        } else {
            state = InstallState.INSTALLED
            // A null result without a cause throws NullPointerException here, before anything is
            // published.
            memoryDb = result!!
            result.refreshSession = SessionHolder(MainPageTask(result, 0))
            SessionHolder(MainPageTask(result, 1))
            // Tasks 2 to 4 are created only for a channelLoader, selectedChannel or mainPageSource
            // that is non-null.
            if (result.channelLoader != null) {
                SessionHolder(MainPageTask(result, 2))
            }
            if (result.selectedChannel != null) {
                SessionHolder(MainPageTask(result, 3))
            }
            if (result.mainPageSource != null) {
                SessionHolder(MainPageTask(result, 4))
            }
            ApiClient.appConfig = memoryDb
            Logger.i("Installation successful")
        }
        // Observers get the service whenever a repository arrived, and an empty Optional when
        // result is null.
        val output = if (result != null) this else null
        val response = InstallResult(output, cause)
        // The subject keeps this event, so a later observeChanges subscriber still receives the
        // last outcome.
        resultSubject.onNext(Event(response))
    }

}
