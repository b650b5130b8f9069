// Stand-in for androidx.emoji2's shrunk font loading task (library insides reached only from
// app.delegate.MultiDelegate.g): loads no font here.
package an

class p_2(
    @JvmField val loader: Any?,
    @JvmField val callback: Any?,
    @JvmField val executor: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
    }
}
