// Stand-ins for ExoPlayer's loader insides (Loader.Loadable, a ParsingLoadable, Loader.Callback and
// its error actions, shrunk); reached only from net.SourceAdapter's DASH time-offset branch, which
// only ExoPlayer's DASH source would run.
package upstream

import com.google.android.gms.internal.ads.b4_2
import java.io.IOException

interface Loadable

class LoadedDataSource(@JvmField val responseHeaders: Map<String, List<String>>)

class LoadableResponse(@JvmField val dataSource: LoadedDataSource, @JvmField val type: Int, @JvmField val result: Any?) : Loadable

interface LoadCallback {
    fun initialize(loadable: Loadable, initializationUntilMs: Long, endValueMs: Long)

    fun onLoadCanceled(loadable: Loadable, start: Long, end: Long, skipped: Boolean)

    fun onLoadError(loadable: Loadable, start: Long, end: Long, throwable: IOException, errorCount: Int): b4_2
}

object LoadErrorActions {
    @JvmField
    val DONT_RETRY = b4_2()
}
