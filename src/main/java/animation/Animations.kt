package animation

import android.view.View

/**
 * Fades the view in from transparent to opaque.
 */
fun View.animateIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300L).start()
}
