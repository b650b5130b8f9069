package insets

import android.view.View
import android.view.ViewGroup

/** A view's padding or margin on its four sides, as taken before window insets are applied. */
data class LocationService(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        fun paddingOf(view: View) = LocationService(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

        fun marginOf(view: View) = (view.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { LocationService(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
            ?: LocationService(0, 0, 0, 0)
    }
}
