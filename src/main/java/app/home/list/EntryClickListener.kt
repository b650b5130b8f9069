/*
 * Wraps a callback and one news entry as a click listener, so a click on a row hands that entry to
 * the callback.
 */
package app.home.list

import android.view.View
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

class EntryClickListener(
    private val callback: (ANewsEntry) -> Unit,
    private val entry: ANewsEntry,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every branch makes the same call, so kind does not change what a click does.
        when (kind) {
            0 -> {
                callback.invoke(entry)
            }

            1 -> {
                callback.invoke(entry)
            }

            else -> {
                callback.invoke(entry)
            }
        }
    }
}
