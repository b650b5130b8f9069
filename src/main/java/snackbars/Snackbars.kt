package snackbars

import android.view.View
import com.google.android.material.snackbar.Snackbar
import pl.obsalix.news.R

/**
 * Shows the snackbar of the given kind on this view: kind 0 tells that there is no network.
 */
fun View.showSnack(kind: Int) {
    when (kind) {
        0 -> Snackbar.make(this, R.string.generalNetworkErrorMsg, Snackbar.LENGTH_LONG).show()
    }
}
