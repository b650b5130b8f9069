// Stand-in for a library's shrunk frame metrics state (library insides reached only from
// app.delegate.MultiDelegate kind 20): the watched activities and the listener.
package p8

class r {
    @JvmField
    val s = ArrayList<Any?>()

    @JvmField
    val t = h0.f_2()
}
