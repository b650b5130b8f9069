// Stand-in for Material's shrunk side sheet settling runnable (library insides reached only from
// app.DispatchRunnable kind 23).
package c8

class e_2(@JvmField val e: Any?, @JvmField val c: Int) {
    @JvmField
    var b = false

    fun e(targetState: Int) {
    }
}
