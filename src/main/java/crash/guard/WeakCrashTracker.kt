/*
 * Adds each reported crash detail to a set whose entries are held weakly, so a detail drops out
 * once nothing else references it. When enabled and x_2.c() returns true, it also passes the
 * throwable to i_2.g and b_2.
 */
package crash.guard

import q5.c_2
import t4.x_2
import w4.i_2
import yh.b_2
import java.util.Collections
import java.util.WeakHashMap

object WeakCrashTracker {

    @JvmField
    val trackedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmField
    var enabled: Boolean = false

    @JvmStatic
    fun reportCrash(detail: Any, throwable: Throwable?) {
        if (!enabled) return

        // The detail is recorded before the x_2.c() check, so isTracked sees it even when that
        // check fails.
        trackedObjects.add(detail)

        if (x_2.c()) {
            i_2.g(throwable)
            b_2.b(
                throwable,
                c_2.CrashShield
            ).b()
        }
    }

    @JvmStatic
    fun isTracked(detail: Any): Boolean =
        trackedObjects.contains(detail)
}
