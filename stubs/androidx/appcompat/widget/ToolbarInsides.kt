// Stand-ins for Toolbar's shrunk fields (its menu view's presenter, the menu host's providers and
// the menu callback) that app.delegate.MultiDelegate.o reads: library code only, none set here.
package androidx.appcompat.widget

import java.util.concurrent.CopyOnWriteArrayList

val Toolbar.c: MenuViewInsides
    get() = MenuViewInsides()

val Toolbar.V: MenuHostInsides
    get() = MenuHostInsides()

val Toolbar.g0: o.i_2?
    get() = null

class MenuViewInsides {
    @JvmField
    val I: Presenter? = null

    interface Presenter {
        fun i(): Boolean
    }
}

class MenuHostInsides {
    @JvmField
    val r = CopyOnWriteArrayList<Any?>()
}
