/*
 * Lets one function object f serve as a success listener, init callback, consumer, mapper,
 * predicate or combiner. The interface method the caller uses picks the role, and within accept
 * and one-argument apply, callbackType picks which type f is cast to and which type the result
 * must have. f is cast on every call, not at construction, so a mismatched f or result fails with
 * ClassCastException only when the callback runs.
 */
package app.callbacks

import app.callbacks2.ActionDispatcher
import app.callbacks2.VideoRollAction
import app.dispatch.FeedRepository
import app.feed.ChannelCombiner
import app.feed.ChannelViewBinder
import app.feed.FeedSource
import app.feed.MainPageFunction
import app.feed.ResultMapper
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.Completable
import app.streams.InitCallback
import io.reactivex.SingleSource
import com.google.android.gms.tasks.OnSuccessListener
import weather.AirQualityIndex
import weather.PlaceForecast

class CallbackAdapter(
    val f: Any?,
    val callbackType: Int
) : OnSuccessListener<Any?>, InitCallback, Consumer<Any?>, Function<Any, Any?>, Predicate<Any>, BiFunction<Any, Any, Any?> {

    /**
     * Builds a FeedRepository from the FeedSource's id, sort order and target and stores it in
     * both repository fields before emitter.a() is called. An Exception while building or storing
     * goes to emitter.b, but the cast of f sits before the try and is not caught.
     */
    override fun subscribe(emitter: io.reactivex.internal.operators.completable.b_2) {
        val dataSource = f as FeedSource
        try {
            FeedRepository(dataSource.sourceId, dataSource.type, dataSource.target).also {
                dataSource.currentRepository = it
                dataSource.repository = it
            }
            emitter.a()
        } catch (e: Exception) {
            emitter.b(e)
        }
    }

    /**
     * Values not listed, including 0 and 1, fall to else and need f to be a VideoRollAction.
     */
    override fun accept(p0: Any?) {
        when (callbackType) {
            2 -> (f as MainPageFunction).invoke(p0)
            3 -> (f as MainPageFunction).invoke(p0)
            7 -> (f as MainPageFunction).invoke(p0)

            13 -> (f as ChannelViewBinder).invoke(p0)

            14 -> (f as MainPageFunction).invoke(p0)

            15, 16 -> (f as ResultMapper).invoke(p0)

            17, 20, 24 -> (f as MainPageFunction).invoke(p0)

            28 -> (f as ActionDispatcher).invoke(p0)
            else -> (f as VideoRollAction).invoke(p0)
        }
    }

    /**
     * Each cast checks only the outer type and allows null, so case 4 accepts any List. Unlisted
     * values such as 27 need an AirQualityIndex or null.
     */
    override fun apply(p0: Any): Any? {
        return when (callbackType) {
            4 -> (f as ResultMapper).invoke(p0) as List<*>?

            5 -> (f as ResultMapper).invoke(p0) as SingleSource<*>?

            6 -> (f as MainPageFunction).invoke(p0) as SingleSource<*>?

            9, 10, 11, 12 -> (f as MainPageFunction).invoke(p0) as io.reactivex.CompletableSource?

            18 -> (f as MainPageFunction).invoke(p0) as SingleSource<*>?

            19, 21 -> (f as MainPageFunction).invoke(p0) as List<*>?

            23 -> (f as ResultMapper).invoke(p0) as Completable?

            25 -> (f as ResultMapper).invoke(p0) as io.reactivex.CompletableSource?

            26 -> (f as ResultMapper).invoke(p0) as PlaceForecast?
            else -> (f as ResultMapper).invoke(p0) as AirQualityIndex?
        }
    }

    /**
     * Ignores callbackType, so f must always be a CallbackDispatcher.
     */
    override fun onSuccess(p0: Any?) {
        (f as CallbackDispatcher).invoke(p0)
    }

    /**
     * f must return a non-null Boolean, for example ResultMapper type 5 returning a FeedSource's
     * active flag.
     */
    override fun test(p0: Any): Boolean = (f as ResultMapper).invoke(p0) as Boolean

    /**
     * The combiner's own result is dropped, and callers always get Unit.
     */
    override fun apply(p0: Any, p1: Any): Any {
        (f as ChannelCombiner).invoke(p0, p1)
        return Unit
    }

}
