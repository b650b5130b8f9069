// Stand-ins for Facebook SDK graph-request batch insides the shrinker renamed (reached only from
// DispatchTask kind 6): callbacks with their responses, and the batch's runnables.
package t4

class r

fun interface m_2 {
    fun a(response: r)
}

class q_2 {
    @JvmField
    val s = ArrayList<Entry>()

    class Entry(@JvmField val a: Runnable)
}
