// Stand-in for CoordinatorLayout's shrunk LayoutParams (library insides): the child's behavior.
package f0

import android.view.ViewGroup

class e_2(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField
    var a: Any? = null
}
