// Stand-in for a library's pending result callback and its owner (library insides reached only
// from TaskRunnable): just the members it touches.
package completion

class PendingCallback(@JvmField val owner: Owner, @JvmField val result: Any?) {
    @JvmField
    var done = false

    @JvmField
    var listener: Listener? = null

    fun interface Listener {
        fun onResult(result: Any?)
    }

    class Owner {
        @JvmField
        val pending = ArrayList<PendingCallback>()
    }
}
