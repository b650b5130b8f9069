package extensions

import android.view.View
import android.view.ViewGroup

private fun View.marginParams(): ViewGroup.MarginLayoutParams =
    (layoutParams as? ViewGroup.MarginLayoutParams)
        ?: ViewGroup.MarginLayoutParams(
            layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

/** Sets the view's start and top margins, keeping the others. */
fun View.setMargins(marginStart: Int, marginTop: Int) {
    val params = marginParams()
    params.marginStart = marginStart
    params.topMargin = marginTop
    layoutParams = params
}

fun View.setTopMargin(margin: Int) {
    val params = marginParams()
    params.topMargin = margin
    layoutParams = params
}

fun View.setBottomMargin(margin: Int) {
    val params = marginParams()
    params.bottomMargin = margin
    layoutParams = params
}

/** Shifts the view by a top margin; a negative offset moves it up, out of its place. */
fun View.setOffset(offset: Int) = setTopMargin(offset)
