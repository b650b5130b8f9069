/*
 * A Callback2 whose type number picks one of many unrelated conversions: weather responses into
 * models, error logging for auto-refresh streams, feed filter and refresh steps, database
 * statement reads, and text and template lookups. CallbackAdapter wraps instances and casts their
 * results, so each branch's return type must match the callbackType it is paired with. Branches
 * that only consume their input return Unit.
 */
package app.feed

import android.util.Log
import androidx.datastore.core.CorruptionException
import embed.EmbedTextNode
import sqlite.DbStatement as DatabaseStatement
import app.functions.Callback2
import app.log.Logger
import io.reactivex.schedulers.Schedulers
import app.task.LazyTask
import app.feed.RefreshAction as FeedSourceAction
import com.google.common.util.concurrent.i0_2
import okhttp3.Response
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AHeaderEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AHightlightEmbedV3
import pl.obsalix.news.backend.api.pojo.weather.place.ADataPlaceResponse
import pl.obsalix.news.backend.api.pojo.weather.place.APlace
import pl.obsalix.news.backend.api.pojo.weather.pogoda.ADataWeatherWindowsResponse
import pl.obsalix.news.backend.api.pojo.weather.pollution.ADataPollutionResponse
import pl.obsalix.news.backend.pojo.TemplateType
import weather.AirQualityIndex
import weather.ForecastWindow
import weather.PlaceForecast

class ResultMapper(
    val type: Int
) : Callback2 {

    /**
     * dao is ignored, and the instance gets type 10.
     */
    constructor(dao: androidx.room.z_2) : this(10)

    override fun invoke(p0: Any?): Any? {
        return when (type) {
            0 -> {
                val response = p0 as ADataWeatherWindowsResponse
                // Throws NullPointerException if the data or its windows list is null; otherwise
                // it gives one ForecastWindow per window, in order.
                response.getData()?.getWindows()!!.map { ForecastWindow(it) }
            }
            1 -> {
                val throwable = p0 as Throwable
                io.reactivex.internal.operators.single.b_2(LazyTask(throwable, 2), 1)
            }
            2 -> {
                val throwable = p0 as Throwable?
                if (i0_2.v(throwable!!)) {
                    Logger.instance.log("%s: Network error:%s", "Reels auto refresh", throwable.message)
                } else {
                    Logger.instance.error(throwable, "Reels auto refresh")
                }
                Unit
            }
            3 -> {
                p0 as List<*>?
                Unit
            }
            4 -> {
                val e = p0 as Throwable?
                if (i0_2.v(e!!)) {
                    Logger.instance.log("%s: Network error:%s", "MainPage auto refresh", e.message)
                } else {
                    Logger.instance.error(e, "MainPage auto refresh")
                }
                Unit
            }
            5 -> {
                val f = p0 as FeedSource
                f.active
            }
            6 -> {
                val f = p0 as FeedSource
                io.reactivex.internal.operators.completable.c_2(FeedSourceAction(f, 0), 3)
                    .e(Schedulers.io())
            }
            7 -> io.reactivex.internal.operators.completable.c_2(p0 as List<*>, 4)
            8 -> {
                val response = p0 as ADataPlaceResponse
                // A null data or place throws, because null cannot be cast to the non-null APlace.
                PlaceForecast(response.data?.place as APlace)
            }
            9 -> {
                val aDataPollutionResponse = p0 as ADataPollutionResponse
                val pollution = aDataPollutionResponse.getData()?.getPollution()
                // Only the first CAQI entry is used. A null data, pollution or caqi gives null,
                // while an empty caqi list throws IndexOutOfBoundsException.
                val index = pollution?.caqi?.get(0)
                index?.let { AirQualityIndex(it) }
            }
            10 -> {
                p0 as androidx.room.b_2
                throw NotImplementedError()
            }
            11 -> (p0 as DatabaseStatement).step()
            12 -> {
                val statement = p0 as DatabaseStatement
                // Column 0 of each row is read as a long and narrowed to Int, so values outside
                // the Int range wrap; no rows gives an empty list.
                buildList<Int> {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            13 -> {
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key as String
                var value = entry.value
                // Arrays print their elements rather than an identity string, so key a with value
                // arrayOf(1, 2) gives "a : [1, 2]". A non-String key throws.
                if (value is Array<*>) {
                    value = value.contentToString()
                }
                "$key : $value"
            }
            14 -> (p0 as androidx.work.impl.constraints.controllers.e_2).javaClass.simpleName
            15 -> {
                p0 as com.google.gson.JsonElement?
                Unit
            }
            16 -> {
                val f = p0 as Throwable?
                com.google.android.play.core.appupdate.b_2.h(14, null, f!!)
                Unit
            }
            17 -> {
                p0 as Response?
                Unit
            }
            18 -> {
                val f = p0 as Throwable?
                com.google.android.play.core.appupdate.b_2.h(14, null, f!!)
                Unit
            }
            19 -> {
                val exception = p0 as CorruptionException
                // Logs under the FirebaseSessions tag and returns a fixed value instead of
                // rethrowing.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
                com.google.firebase.sessions.settings.k.b
            }
            20 -> {
                Logger.log("gps, exception: %s", p0 as Exception?)
                Unit
            }
            // Types 21 and 22 both return the node's embedText.
            21 -> (p0 as EmbedTextNode).embedText
            22 -> (p0 as EmbedTextNode).embedText
            // Types 23 to 28 each pick one TemplateType lookup, and any other value, including
            // negatives and numbers above 28, uses lTemplate.
            23 -> TemplateType.dkpTemplate(p0 as String?)
            24 -> TemplateType.dklpTemplate(p0 as String?)
            25 -> TemplateType.dkTemplate(p0 as String?)
            26 -> TemplateType.dklTemplate(p0 as String?)
            27 -> TemplateType.pTemplate(p0 as String?)
            28 -> TemplateType.dkkTemplate(p0 as String?)
            else -> TemplateType.lTemplate(p0 as String?)
        }
    }
}
