package pl.obsalix.news.backend.api.util

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Scales the text of every text view in this view's tree by the user's font setting, e.g. 14px
 * by 1.2 gives 16.8px. Call it once, after the layout is inflated.
 */
fun View.applyFontScale(scale: Float) {
    if (this is TextView) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale)
    } else if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).applyFontScale(scale)
        }
    }
}
