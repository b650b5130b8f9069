// Stand-ins for androidx.emoji2's shrunk insides (the font request loader, its metadata loader
// callback and thread factory) that app.DispatchRunnable kind 12 and app.delegate.MultiDelegate
// touch: library code only.
package c1

import android.content.Context
import java.util.concurrent.ThreadFactory

interface i_2 {
    fun g(helper: u4.m_2?)
}

class a_2(@JvmField val name: String, @JvmField val priority: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}

class q_2(@JvmField val c: Context) {
    @JvmField
    val s = Any()

    @JvmField
    var w: Callback? = null

    fun a() {
    }

    fun b(): r0.h_2 = r0.h_2(android.net.Uri.EMPTY, 1)

    interface Callback {
        fun K(repo: gd.q_2)

        fun J(throwable: Throwable)
    }
}
