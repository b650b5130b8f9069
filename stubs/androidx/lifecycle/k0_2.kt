// Stand-in for androidx.lifecycle's shrunk process lifecycle owner (library insides reached only
// from app.DispatchRunnable kind 7): pause/stop counters and its registry.
package androidx.lifecycle

typealias o_2 = Lifecycle.Event

class k0_2 {
    @JvmField
    var c = 0

    @JvmField
    var e = 0

    @JvmField
    var r = false

    @JvmField
    var s = false

    @JvmField
    val u = Registry()

    class Registry {
        @JvmField
        var last: Lifecycle.Event? = null

        fun f(event: Lifecycle.Event) {
            last = event
        }
    }
}
