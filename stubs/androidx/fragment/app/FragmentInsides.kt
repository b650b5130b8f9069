// Stand-ins for androidx.fragment's shrunk insides (fragment manager, transition effect, state
// managers, special effects controller, menu provider entry) that app.DispatchRunnable and
// app.delegate.MultiDelegate touch: only library code posts those kinds, so they hold just the
// called members.
package androidx.fragment.app

import android.util.Log

object u1_2 {
    @JvmStatic
    fun a(visibility: Int, views: ArrayList<*>) {
        for (view in views) (view as? android.view.View)?.visibility = visibility
    }
}

class p_2 {
    @JvmField
    var c: Any? = ArrayList<q_2>()
}

class q_2 {
    @JvmField
    var e: Any? = null
}

open class f2_2 {
    open fun c(effect: p_2) {
    }
}

class f1_2

class k1 {
    @JvmField
    val o = ArrayList<f1_2>()

    @JvmField
    val t = Store()

    class Store {
        @JvmField
        var saved: Any? = null

        fun v(state: Any?) {
            saved = state
        }
    }

    companion object {
        @JvmStatic
        fun M(level: Int): Boolean = Log.isLoggable("FragmentManager", level)
    }
}

class j0 {
    @JvmField
    val k0_3 = k1()

    @JvmField
    var s: Any? = null
}

class z0(@JvmField val a: MenuHost) {
    fun interface MenuHost {
        fun t(menu: Any?)
    }
}
