/*
 * Forwards how a deferred job ended to a future completer, telling cancellation, other failure and
 * normal completion apart by the cause passed in.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.i_2
import ih.Deferred
import ih.DeferredJob
import java.util.concurrent.CancellationException

/** Completes [completer] with the result, failure or cancellation of [deferred]. */
class b_2(completer: i_2, deferred: DeferredJob) : (Throwable?) -> Unit {
    internal val completer: i_2 = completer
    internal val deferred: Deferred = deferred

    override fun invoke(e: Throwable?) {
        if (e != null) {
            if (e is CancellationException) {
                completer.d = true
                val future = completer.b
                // completer.d is set either way, but the references are cleared only if cancelling
                // the future succeeds.
                if (future != null && future.e.cancel(true)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            } else {
                completer.b(e)
            }
        } else {
            // A null cause means normal completion, so the job's completed value can be read here.
            completer.a(deferred.getCompleted())
        }
    }
}
