// Stand-in for androidx.webkit's shrunk reply proxy peer factory (library insides): makes the
// JavaScript reply proxy peer for a boundary reply proxy.
package al

import java.util.concurrent.Callable

class l(@JvmField val proxy: Any?, @JvmField val kind: Int) : Callable<Any> {
    override fun call(): Any = app.delegate.f_2(proxy)
}
