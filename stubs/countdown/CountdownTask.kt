// Stand-in for a Play services tasks countdown (library insides reached only from TaskRunnable):
// just the members it touches.
package countdown

class CountdownTask(@JvmField var remaining: Int) {
    @JvmField
    val lock = Any()

    @JvmField
    var cancelled = false

    @JvmField
    var failure: Exception? = null

    fun finish() {
    }
}
