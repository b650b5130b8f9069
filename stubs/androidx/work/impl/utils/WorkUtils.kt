// Stand-ins for WorkManager insides under shrunk names (enqueue helpers); reached only from
// app.callbacks.DispatchingSupplier kind 5, which no app code creates.
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.o_2

object b_2 {
    @JvmField
    val a: String = "EnqueueRunnable"

    @JvmStatic
    fun a(continuation: o_2): Boolean = false
}

object g_2 {
    @JvmStatic
    fun b(database: WorkDatabase, configuration: Any?, continuation: o_2) {}
}
