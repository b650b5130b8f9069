// Stand-in for ExoPlayer's DASH media source insides (its manifest loader and the stored manifest
// error, private in the real class; its event dispatcher, time offset and manifest processing);
// reached only from app.dispatch3.CallbackHolder's maybeThrowError and net.SourceAdapter's time-offset
// loader callback, which no app code runs.
package dash

import java.io.IOException
import loading.ErrorThrower

class DashMediaSource(@JvmField val loader: ErrorThrower) {
    @JvmField
    var manifestError: IOException? = null

    @JvmField
    val eventDispatcher = EventDispatcher()

    @JvmField
    var timeOffsetMs: Long = 0L

    fun processManifest(scheduleRefresh: Boolean) {}

    fun handleLoadCanceled(loadable: Any) {}

    /** The source's load event dispatcher: n reports a completed load, q a failed one. */
    class EventDispatcher {
        fun n(event: Any, dataType: Int, trackType: Int, format: Any?, selectionReason: Int, selectionData: Any?, startMs: Long, endMs: Long) {}

        fun q(event: Any, dataType: Int, error: IOException, wasCanceled: Boolean) {}
    }
}
