// Stand-ins for WorkManager insides under shrunk names (a work continuation o_2, its manager, the
// scheduler helper i_2); reached only from app.callbacks.DispatchingSupplier kind 5, which no app
// code creates.
package androidx.work.impl

interface WorkDatabase {
    fun b()

    fun o()

    fun f()
}

class WorkManagerHandle(@JvmField val c: Any?, @JvmField val d: WorkDatabase, @JvmField val f: List<Any?>)

class o_2(@JvmField val b: WorkManagerHandle, @JvmField val e: List<String>) {
    companion object {
        @JvmStatic
        fun u(continuation: o_2): Set<String> = emptySet()
    }
}

object i_2 {
    @JvmStatic
    fun b(configuration: Any?, database: WorkDatabase, schedulers: List<Any?>) {}
}
