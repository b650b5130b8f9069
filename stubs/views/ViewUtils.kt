// Stand-in for a view helper the first commit names once (LViewGroup's init calls setup(this)) and
// nowhere says what it sets up; it leaves the view as it is.
package views

import android.view.View

object ViewUtils {
    @JvmStatic
    fun setup(view: View) {}
}
