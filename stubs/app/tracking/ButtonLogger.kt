// Stand-ins for the Facebook SDK's shrunk codeless button click logging (library insides reached
// only from app.dispatch.DispatchRunnable kind 23): clicks go to logcat.
package app.tracking

import android.util.Log

object ClickTracker {
    @JvmField
    val trackedIds = HashSet<Int>()
}

object ButtonLogger {
    @JvmStatic
    fun logClick(eventName: String?, buttonText: String, vararg dense: Float) {
        Log.d("ButtonLogger", "$eventName: $buttonText")
    }
}
