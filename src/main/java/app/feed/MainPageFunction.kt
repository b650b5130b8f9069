/*
 * Implements a one-argument function over a MainPageRepository whose branch is picked by kind.
 * Most kinds store or clear one repository field, and others log errors or build refresh work.
 * Kind 2 is the entry point: it takes the loaded menu and assembles the main page load from the
 * main page request, the home and book requests, and optional clock and reels sources, each handed
 * to further MainPageFunction kinds that write into the same repository. Kinds 3, 6, 7, 8 and 9
 * read fields that other kinds fill (selectedChannel, channelLoader, mainPageSource), so those
 * fields must be set before these kinds run. Branches without their own return give Unit.
 */
package app.feed

import app.feed.FeedSource as ChannelFeed
import app.callbacks.CallbackAdapter as RxFunctionAdapter
import app.callbacks2.ValueFactory as RequestHandler
import app.feed.MultiTaskCallable as MainPageAction
import app.feed.ResultMapper as MainPageCallback
import weather.AirQualityIndex
import weather.ForecastWindow
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import app.api2.ApiClientFactory
import news.service.ApiClient
import pl.obsalix.news.backend.api.pojo.AMainPageResponse
import pl.obsalix.news.backend.api.pojo.channel.AChannelsList
import pl.obsalix.news.backend.api.pojo.menu.AMenu

class MainPageFunction(
    val state: MainPageRepository,
    val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // A null index is stored as it is; kind 1 clears the same field and ignores its
                // argument.
                val airQualityIndex = p1 as AirQualityIndex?
                state.airQuality = airQualityIndex
            }

            1 -> {
                state.airQuality = null
            }

            2 -> {
                val menu = p1 as AMenu
                // The menu is stored before any request is built, so later steps can read it from
                // the repository.
                state.menu = menu

                val mainPageRequest =
                    ApiClient.newService.getMainPage(
                        ApiClient.newApiToken,
                        1,
                    )
                // The version 1 is passed twice, to getMainPage and as the {version} value of the
                // path template, so both places must change together to stay the same.
                val version = 1.toString()
                val mainPageResponse =
                    ApiClientFactory.buildRequest(
                        mainPageRequest,
                        "v1/mainpage/v{version}",
                        mapOf(
                            "version" to version,
                        ),
                        RequestHandler(18),
                    )

                // Kind 14 has no branch of its own and reaches the default branch, which stores
                // the response logo and returns its areaIds.
                val primarySource =
                    io.reactivex.internal.operators.single.g_2(
                        mainPageResponse,
                        RxFunctionAdapter(MainPageFunction(state, 14), 21),
                        1,
                    ).g(
                        fg.e_2.b
                    )

                // itemHome is read without a null check, unlike clockItem and reelsItem below.
                val homeItem = menu.itemHome
                val homeSource =
                    ApiClientFactory.createService(
                        homeItem.appName,
                        homeItem.version
                    ).subscribeOn(
                        fg.e_2.b
                    )

                // Both requests are combined by ChannelCombiner into the main page state.
                val zipper = ag.h_2.c(RxFunctionAdapter(ChannelCombiner(state, 0), 8))
                val primaryTaskSources =
                    arrayOf<SingleSource<*>>(
                        primarySource,
                        homeSource,
                    )

                // Kind 4, wired here, takes at most three filtered entries from state.channels, so
                // it depends on the channel list that ChannelCombiner kind 0 writes through
                // updateMainPage.
                val primaryCompletable =
                    io.reactivex.internal.operators.maybe.i_2(
                        io.reactivex.internal.operators.single.m_2(
                            1,
                            primaryTaskSources,
                            zipper,
                        ),
                        RxFunctionAdapter(MainPageFunction(state, 4), 9),
                        1,
                    )

                val clockItem = menu.clockItem
                var clockInitSource: Completable? = null
                // The clock source is built only when the menu has a clock item; otherwise
                // clockInitSource stays null and is dropped from the list below.
                if (clockItem != null) {
                    val title = clockItem.title
                    val layout = clockItem.aLayout
                    val sortOrder = ChannelSortOrder.LATEST
                    val linkTarget = LinkTarget(sortOrder, null)
                    val channelFeed =
                        ChannelFeed(
                            "najnowsze",
                            title,
                            layout,
                            emptyList<Any>(),
                            null,
                            sortOrder,
                            linkTarget,
                        )
                    // channelLoader is set before the Single is built because kind 6, and the
                    // error logger kind 9, read it from the repository rather than from the
                    // emitted value.
                    state.channelLoader = channelFeed
                    val clockSource =
                        Single.just(
                            channelFeed
                        ).subscribeOn(
                            fg.e_2.b
                        )

                    clockInitSource =
                        io.reactivex.internal.operators.maybe.i_2(
                            clockSource,
                            RxFunctionAdapter(MainPageFunction(state, 6), 10),
                            1,
                        )
                }

                var reelsInitSource: Completable? = null
                if (menu.reelsItem != null) {
                    // Same pattern as the clock: mainPageSource is stored first, because kind 7
                    // and MainPageTask's default kind both read it back from the repository.
                    val mainPageSource = MainPageSource()
                    state.mainPageSource = mainPageSource
                    val reelsSource =
                        Single.just(
                            mainPageSource
                        ).subscribeOn(
                            fg.e_2.b
                        )

                    reelsInitSource =
                        io.reactivex.internal.operators.maybe.i_2(
                            reelsSource,
                            RxFunctionAdapter(MainPageFunction(state, 7), 11),
                            1,
                        )
                }

                val bookItem = menu.itemBook
                val bookRequest =
                    ApiClientFactory.createService(
                        bookItem.appName,
                        bookItem.version,
                    )
                // Kind 10 builds WEEKLY feeds and selects the first one, or none when the channel
                // list is empty.
                val bookSource =
                    io.reactivex.internal.operators.single.g_2(
                        bookRequest,
                        RxFunctionAdapter(MainPageFunction(state, 10), 18),
                        0,
                    ).g(
                        fg.e_2.b
                    )

                // Kind 8 refreshes state.selectedChannel, which kind 10 sets from the book
                // response.
                val bookCompletable =
                    io.reactivex.internal.operators.maybe.i_2(
                        bookSource,
                        RxFunctionAdapter(MainPageFunction(state, 8), 12),
                        1,
                    )

                // The primary and book completables are always present, while the clock and reels
                // ones exist only with their menu items, so the list holds two to four entries.
                val completables =
                    arrayOf<Completable?>(
                        primaryCompletable,
                        clockInitSource,
                        reelsInitSource,
                        bookCompletable,
                    ).filterNotNull()
                return io.reactivex.internal.operators.observable.u3_2(
                    2,
                    io.reactivex.internal.operators.completable.c_2(completables, 4),
                    MainPageAction(state, 0),
                )
            }

            3 -> {
                // Error logger for MainPageTask kind 3. Both values use !!, so a null throwable or
                // a null selectedChannel throws NullPointerException inside the handler.
                val throwable = (p1 as Throwable?)!!
                val channelFeed = state.selectedChannel!!
                val msg = "Channel " + channelFeed.sourceId + " auto refresh"
                // When i0_2.v returns true for the throwable, only its message is logged under the
                // network error format; otherwise the throwable itself is passed to xn.b_2.a.e
                // together with the message.
                if (com.google.common.util.concurrent.i0_2.v(throwable)) {
                    xn.b_2.a.c(
                        "%s: Network error:%s",
                        msg,
                        throwable.message
                    )
                } else {
                    xn.b_2.a.e(
                        throwable,
                        msg
                    )
                }
            }

            4 -> {
                // Takes the first three channels that pass the MainPageCallback 5 filter, maps
                // each with MainPageCallback 6 and collects them into one list; fewer matches give
                // a shorter list, and no matches give an empty one.
                val channelSource =
                    Observable.fromIterable(
                        state.channels
                    ).filter(
                        RxFunctionAdapter(MainPageCallback(5), 22)
                    ).take(
                        3L
                    ).map(
                        RxFunctionAdapter(MainPageCallback(6), 23)
                    ).toList()

                val platformSources =
                    arrayOf<CompletableSource>(
                        io.reactivex.internal.operators.maybe.i_2(
                            channelSource,
                            RxFunctionAdapter(MainPageCallback(7), 25),
                            1,
                        ),
                    )
                return io.reactivex.internal.operators.completable.f_2(platformSources, 1)
            }

            5 -> {
                val sections = p1 as List<ForecastWindow>?
                state.sections = sections
            }

            6 -> {
                // d_2.c is kept when the field is null. Kinds 6, 7 and 8 differ only in which
                // repository field they refresh and in the RefreshAction kind, which is 1 only for
                // mainPageSource.
                var refresh: Completable = io.reactivex.internal.operators.completable.d_2.c
                val channelLoader = state.channelLoader
                if (channelLoader != null) {
                    refresh =
                        io.reactivex.internal.operators.completable.c_2(
                            RefreshAction(channelLoader, 0),
                            3,
                        ).e(
                            fg.e_2.b
                        )
                }
                return io.reactivex.internal.operators.completable.f_2(arrayOf<CompletableSource>(refresh), 1)
            }

            7 -> {
                var refresh: Completable = io.reactivex.internal.operators.completable.d_2.c
                val mainPageSource2 = state.mainPageSource
                if (mainPageSource2 != null) {
                    refresh =
                        io.reactivex.internal.operators.completable.c_2(
                            RefreshAction(mainPageSource2, 1),
                            3,
                        ).e(
                            fg.e_2.b
                        )
                }
                return io.reactivex.internal.operators.completable.f_2(arrayOf<CompletableSource>(refresh), 1)
            }

            8 -> {
                var refresh: Completable = io.reactivex.internal.operators.completable.d_2.c
                val channelSource = state.selectedChannel
                if (channelSource != null) {
                    refresh =
                        io.reactivex.internal.operators.completable.c_2(
                            RefreshAction(channelSource, 0),
                            3,
                        ).e(
                            fg.e_2.b
                        )
                }
                return io.reactivex.internal.operators.completable.f_2(arrayOf<CompletableSource>(refresh), 1)
            }

            9 -> {
                // Error logger for the channelLoader refresh in MainPageTask kind 2. It uses the
                // same logging rule as kind 3 but requires channelLoader to be non-null.
                val throwable = (p1 as Throwable?)!!
                val channelFeed = state.channelLoader!!
                val msg = "Channel " + channelFeed.sourceId + " auto refresh"
                if (com.google.common.util.concurrent.i0_2.v(throwable)) {
                    xn.b_2.a.c(
                        "%s: Network error:%s",
                        msg,
                        throwable.message
                    )
                } else {
                    xn.b_2.a.e(
                        throwable,
                        msg
                    )
                }
            }

            10 -> {
                val feed = p1 as AChannelsList
                // Only validChannels become feeds, each built with WEEKLY order and kept in list
                // order.
                val validChannels = feed.validChannels
                val channels: MutableList<ChannelFeed> =
                    ArrayList(
                        validChannels.size
                    )
                for (item in validChannels) {
                    channels.add(
                        item.build(
                            ChannelSortOrder.WEEKLY
                        )
                    )
                }

                // An empty channel list leaves selectedChannel null, so kind 8 skips the refresh.
                val channel2 = channels.firstOrNull()
                state.selectedChannel = channel2
                // RxJava 2's Single.just rejects null, so Unit is emitted when there is no
                // channel, and the next step must accept either a FeedSource or Unit.
                return Single.just<Any>(channel2 ?: Unit)
            }

            11 -> {
                // Same body as the default branch: stores the logo and returns areaIds for the
                // next step.
                val response = p1 as AMainPageResponse
                state.appLogo = response.logo
                return response.areaIds
            }

            12 -> {
                state.sections = null
            }

            13 -> {
                val sections = (p1 as List<layout.Area>?)!!
                // Passes the channels the repository already holds, so only the sections argument
                // is new.
                state.updateMainPage(
                    sections,
                    state.channels
                )
            }

            else -> {
                val response = p1 as AMainPageResponse
                state.appLogo = response.logo
                return response.areaIds
            }
        }

        return Unit
    }
}
