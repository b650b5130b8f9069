package u4

import android.view.View

/** Gives the view the same start and end padding, keeping its top and bottom padding. */
fun View.setHorizontalPadding(padding: Int) {
    setPadding(padding, paddingTop, padding, paddingBottom)
}
