package viewtree

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs the action once the view has been laid out with a width, e.g. to load a web page sized to
 * it; at once when the view already has one.
 */
class ViewReadyListener(val view: View, val action: Runnable) : ViewTreeObserver.OnGlobalLayoutListener {
    init {
        if (view.isLaidOut && view.width > 0) {
            action.run()
        } else {
            view.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    override fun onGlobalLayout() {
        if (view.width > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action.run()
        }
    }
}
