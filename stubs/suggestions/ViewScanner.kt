// Stand-ins for the Facebook SDK's suggested-events and codeless insides (view observer, view
// hierarchy helpers, click tracker, sensitive-view check, root-view lookup): only library code
// runs them, so they hold just the members the app's merged TaskRunnable touches, and find
// nothing.
package suggestions

import android.app.Activity
import android.view.View
import java.lang.ref.WeakReference

class ViewScanner(activity: Activity?) {
    @JvmField
    val activityReference = WeakReference(activity)
}

object ViewTree {
    @JvmStatic
    fun collectViews(root: View): List<View> = ArrayList()

    @JvmStatic
    fun textOf(view: View): String = ""
}

object ClickTracker {
    @JvmStatic
    fun attach(view: View, rootView: View, activityName: String) {
    }
}
