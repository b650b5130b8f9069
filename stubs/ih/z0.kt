// Stand-in for a library's shrunk completable (library insides reached only from
// app.DispatchRunnable kind 9): completes with the value given.
package ih

open class z0 {
    @JvmField
    var value: Any? = null

    open fun f(result: Any?) {
        value = result
    }
}
