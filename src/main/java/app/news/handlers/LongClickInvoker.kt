package app.news.handlers

import android.view.View

/** A long click runs the action (an area row's drag handle starts the drag) and is consumed. */
class LongClickInvoker(private val action: () -> Any?) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        action()
        return true
    }
}
