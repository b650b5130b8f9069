// Stand-ins for WorkManager's shrunk Processor and its execution listener (library insides
// reached only from app.dispatch.DispatchRunnable kind 7).
package androidx.work.impl

import workdb.WorkGenerationalId

class d_2 {
    @JvmField
    val k = Any()

    @JvmField
    val j = ArrayList<a_2>()
}

interface a_2 {
    fun d(id: WorkGenerationalId, needsReschedule: Boolean)
}
