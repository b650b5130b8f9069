/*
 * Lets one object serve several callback roles around whatever source it wraps. Each override
 * casts source to the type its role needs, so an instance only works through the interfaces
 * matching that type and throws ClassCastException otherwise. The OkHttp callbacks forward to an
 * a_2 source, and the fetcher-factory methods treat it as an AssetManager. The load callbacks
 * treat it as a DashMediaSource, and both a finished and a failed time-offset load end by calling
 * processManifest(true).
 */
package net

import android.content.res.AssetManager
import com.google.android.gms.internal.ads.b4_2
import dash.DashMediaSource
import media.MediaLoadEvent
import okhttp3.Call
import okhttp3.Response
import upstream.LoadCallback
import upstream.LoadErrorActions
import upstream.Loadable
import upstream.LoadableResponse
import util.Logger
import java.io.IOException
import com.bumptech.glide.util.LruCache
import net.AssetFetcher as AssetDataLoader
import net.DataFetcherFactory as DataLoaderFactory
import net.FetchOptions as DataLoaderRegistry

class SourceAdapter(val source: Any) : DataLoaderFactory, FetcherCallback, LoadCallback, okhttp3.Callback {

    /**
     * The no-argument form wraps a LruCache built with 500.
     */
    constructor() : this(LruCache<Any, Any>(500L))

    override fun onResponse(call: Call, response: Response) {
        @Suppress("UNCHECKED_CAST")
        (source as io.reactivex.internal.operators.single.a_2<Response>).a(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        // When b returns false for the exception, the exception is passed to f_2.p.
        if (!(source as io.reactivex.internal.operators.single.a_2<*>).b(e)) {
            com.bumptech.glide.f_2.p(e)
        }
    }

    override fun buildFetcher(assetManager: AssetManager?, assetPath: String?): com.bumptech.glide.load.data.d_2 {
        return com.bumptech.glide.load.data.j_2(assetManager, assetPath, 1)
    }

    override fun build(registry: DataLoaderRegistry): DataLoader {
        // Hands this adapter to the loader along with source, which must be an AssetManager.
        return AssetDataLoader(0, source as AssetManager, this)
    }

    override fun initialize(loadable: Loadable, initializationUntilMs: Long, endValueMs: Long) {
        val loadableResponse = loadable as LoadableResponse
        val service = source as DashMediaSource
        val headers = loadableResponse.dataSource.responseHeaders
        service.eventDispatcher.n(
            MediaLoadEvent(headers),
            loadableResponse.type,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L
        )
        // The loaded result must be a Long. The offset is that result minus initializationUntilMs,
        // so a result of 10000 with initializationUntilMs 4000 gives timeOffsetMs 6000.
        val dashManifest = loadableResponse.result as Long
        service.timeOffsetMs = dashManifest - initializationUntilMs
        service.processManifest(true)
    }

    override fun onLoadCanceled(loadable: Loadable, start: Long, end: Long, skipped: Boolean) {
        val loadableResponse = loadable as LoadableResponse
        val service = source as DashMediaSource
        service.handleLoadCanceled(loadableResponse)
    }

    override fun onLoadError(loadable: Loadable, start: Long, end: Long, throwable: IOException, errorCount: Int): b4_2 {
        val loadableResponse = loadable as LoadableResponse
        val service = source as DashMediaSource
        val dispatcher = service.eventDispatcher
        val headers = loadableResponse.dataSource.responseHeaders
        dispatcher.q(MediaLoadEvent(headers), loadableResponse.type, throwable, true)
        Logger.log("DashMediaSource", "Failed to resolve time offset.", throwable)
        // The manifest is still processed after a failed load, and DONT_RETRY is returned whatever
        // errorCount is.
        service.processManifest(true)
        return LoadErrorActions.DONT_RETRY
    }
}
