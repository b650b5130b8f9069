package app.news.handlers

import android.view.View
import functions.Action

/** A click that runs the action it was given (kind 0: an info view's button). */
class NewsListItemKind(val kind: Int, val action: Action?) : View.OnClickListener {
    override fun onClick(view: View?) {
        action?.invoke()
    }
}
