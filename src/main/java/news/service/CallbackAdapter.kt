/*
 * Adapts one target object to RxJava's Consumer, Function and Predicate and to OkHttp's
 * EventListener.Factory, with the kind number deciding how the target is cast and called. Each
 * interface method reads kind on its own, so the same number can expect different targets: kind 4
 * calls a DependencyQuery in apply but falls to the plain function cast in accept. A target that
 * does not match its kind fails with ClassCastException when the method runs, not at construction.
 */
package news.service

import android.view.Display
import app.callbacks.CallbackDispatcher
import app.callbacks2.ActionDispatcher
import app.news.embed2.MappingFunction
import app.text.DependencyQuery
import app.webbrowser.WebBrowserAction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.internal.operators.completable.CompletableEmpty
import location.NewsContentLoader
import okhttp3.Call
import okhttp3.EventListener
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.LambdaDispatcher
import pl.obsalix.news.MainActivity
import pl.obsalix.news.MainActivityHandler
import pl.obsalix.news.list.type.ListViewHandler
import app.news.list.LatestFragmentCallback as HomeDataCallback
import util.Preconditions2
import video.FrameReleaseHelper

class CallbackAdapter(val target: Any, val kind: Int) : Consumer<Any>, EventListener.Factory, Function<Any, Any?>, Predicate<Any> {

    /**
     * Sets the helper's refresh period from the display's refresh rate and its adjusted period to
     * 80 percent of that; with no display, both get the same fixed value and a warning is logged.
     */
    fun onDisplayChanged(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            val defaultDisplayRefreshRateInHz = display.getRefreshRate()
            // Nanoseconds per vsync, truncated: at 60 Hz, 1e9 / 60 gives 16,666,666 ns, and the
            // adjusted period is 16,666,666 * 80 / 100 = 13,333,332 ns.
            val vsyncDurationNs: Long = (1000000000.0 / defaultDisplayRefreshRateInHz).toLong()
            helper.refreshPeriodNs = vsyncDurationNs
            helper.adjustedPeriodNs = vsyncDurationNs * 80 / 100
        } else {
            Preconditions2.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            helper.refreshPeriodNs = -9223372036854775807L
            helper.adjustedPeriodNs = -9223372036854775807L
        }
    }

    /**
     * Runs the target only for its side effect and drops any value it returns. Kinds 12 to 15, 25
     * and 26 call a LambdaDispatcher, 20 and 21 a ListViewHandler, and 22 and 23 a
     * HomeDataCallback.
     */
    override fun accept(t: Any) {
        val target = target
        when (kind) {
            8 -> {
                val frameState = target as MappingFunction
                val shouldBeRestoredSince = ObsalixNewsApplication.initialValue
                frameState.invoke(t)
                return
            }
            11 -> {
                val onApi = target as CallbackDispatcher
                onApi.invoke(t)
                return
            }
            12 -> {
                val pVar = target as LambdaDispatcher
                pVar.invoke(t)
                return
            }
            13 -> {
                val pVar = target as LambdaDispatcher
                val DEFAULT_INT = MainActivity.DEFAULT_INT
                pVar.invoke(t)
                return
            }
            14 -> {
                val pVar = target as LambdaDispatcher
                val DEFAULT_INT = MainActivity.DEFAULT_INT
                pVar.invoke(t)
                return
            }
            15 -> {
                val pVar = target as LambdaDispatcher
                val DEFAULT_INT = MainActivity.DEFAULT_INT
                pVar.invoke(t)
                return
            }
            18 -> {
                val k1 = target as MainActivityHandler
                val DEFAULT_INT = MainActivity.DEFAULT_INT
                k1.invoke(t)
                return
            }
            20 -> {
                val listViewHandler = target as ListViewHandler
                listViewHandler.invoke(t)
                return
            }
            21 -> {
                val listViewHandler = target as ListViewHandler
                listViewHandler.invoke(t)
                return
            }
            22 -> {
                val homeDataCallback = target as HomeDataCallback
                homeDataCallback.invoke(t)
                return
            }
            23 -> {
                val homeDataCallback = target as HomeDataCallback
                homeDataCallback.invoke(t)
                return
            }
            24 -> {
                val actionDispatcher = target as ActionDispatcher
                actionDispatcher.invoke(t)
                return
            }
            25 -> {
                val pVar = target as LambdaDispatcher
                pVar.invoke(t)
                return
            }
            26 -> {
                val pVar = target as LambdaDispatcher
                pVar.invoke(t)
                return
            }
            27 -> {
                val webBrowserAction = target as WebBrowserAction
                webBrowserAction.invoke(t)
                return
            }
            else -> {
                // Any unlisted kind, including 0 to 6 that apply uses, expects a plain
                // one-argument Kotlin function.
                @Suppress("UNCHECKED_CAST") val pVar = target as (Any?) -> Any?
                pVar.invoke(t)
                return
            }
        }
    }

    /**
     * Returns the target's result as the mapped value; kinds 0 and 3 call a MappingFunction, and
     * kinds 1, 4 and 6 a DependencyQuery.
     */
    override fun apply(t: Any): Any? {
        val target = target
        when (kind) {
            0 -> {
                val frameState = target as MappingFunction
                return frameState.invoke(t)
            }
            1 -> {
                val contentDetection2 = target as DependencyQuery
                return contentDetection2.invoke(t)
            }
            2 -> {
                val recommendedUpdater = target as RecommendedUpdater
                recommendedUpdater.invoke(t)
                // Kind 2 discards the updater's return value and returns
                // CompletableEmpty.INSTANCE, the same object RecommendedUpdater itself returns.
                return CompletableEmpty.INSTANCE
            }
            3 -> {
                val frameState = target as MappingFunction
                return frameState.invoke(t)
            }
            4 -> {
                val contentDetection2 = target as DependencyQuery
                return contentDetection2.invoke(t)
            }
            5 -> {
                val articleDataLoader = target as NewsContentLoader
                return articleDataLoader.invoke(t)
            }
            6 -> {
                val contentDetection2 = target as DependencyQuery
                return contentDetection2.invoke(t)
            }
            10 -> {
                val pVar = target as LambdaDispatcher
                return pVar.invoke(t)
            }
            else -> {
                // Kind 10 and every unlisted kind expect a LambdaDispatcher here, not the plain
                // function that accept expects.
                val pVar = target as LambdaDispatcher
                val DEFAULT_INT = MainActivity.DEFAULT_INT
                return pVar.invoke(t)
            }
        }
    }

    /**
     * Returns the same EventListener for every call, so all calls made through a client using this
     * factory share one listener.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Every kind casts the target to LambdaDispatcher and calls it the same way; a null or
     * non-Boolean result throws at the cast.
     */
    override fun test(t: Any): Boolean {
        val pVar = target as LambdaDispatcher
        when (kind) {
            9 -> {
                return pVar.invoke(t) as Boolean
            }
            else -> {
                val DEFAULT_INT = MainActivity.DEFAULT_INT
                return pVar.invoke(t) as Boolean
            }
        }
    }
}
