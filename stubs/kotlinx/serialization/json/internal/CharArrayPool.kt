// Stand-ins for kotlinx.serialization's JSON char-array pool (renamed by the shrinker; reached only from androidx.room.s_2 roles): the pool (b_2.c: a = the
// pooled total, b = the queue) and its size limit (a_2.a).
package kotlinx.serialization.json.internal

import queues.ArrayQueue

class b_2 {
    @JvmField
    var a = 0

    @JvmField
    val b: Any = ArrayQueue()

    companion object {
        @JvmField
        val c = b_2()
    }
}

object a_2 {
    const val a = 1024 * 1024
}
