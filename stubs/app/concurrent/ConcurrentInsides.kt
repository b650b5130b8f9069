// Stand-ins for library insides (a thread factory's settings, a settable future) reached only
// from app.dispatch.DispatchRunnable kinds 9 and 10.
package app.concurrent

import android.os.StrictMode

class ThreadSettings(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)

class PendingFuture {
    @JvmField
    var value: Any? = null

    @JvmField
    var error: Throwable? = null

    fun i(result: Any?) {
        value = result
    }

    fun j(throwable: Throwable) {
        error = throwable
    }
}
