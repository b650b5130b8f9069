// Stand-ins for androidx.fragment's shrunk insides (fragment manager, transition effect, state
// managers, special effects controller, menu provider entry, transition impl, host) that
// app.DispatchRunnable, app.dispatch.DispatchRunnable and app.delegate.MultiDelegate touch: only library code posts those kinds, so they hold just the
// called members.
package androidx.fragment.app

import android.util.Log

object u1_2 {
    @JvmField
    val a = z1_2()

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

open class f2_2(@JvmField val a: Effect) {
    lateinit var c: androidx.fragment.app.Fragment

    open fun c(effect: p_2) {
    }

    open class Effect {
        open fun a(view: android.view.View, container: android.view.ViewGroup) {
        }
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

class z1_2

open class b2_2 {
    companion object {
        /** The view's bounds on screen, into rect. */
        @JvmStatic
        fun j(rect: android.graphics.Rect, view: android.view.View) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            rect.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
        }
    }
}

class o0(@JvmField val c: Poster) {
    fun interface Poster {
        fun a(task: Runnable?)
    }
}
