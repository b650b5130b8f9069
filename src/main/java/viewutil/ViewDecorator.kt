package viewutil

import android.util.TypedValue
import android.view.View

/**
 * Gives a clickable view the theme's touch feedback (the selectable item background) as its
 * foreground, so a tap shows on top of images and text.
 */
object ViewDecorator {

    @JvmStatic
    fun decorate(view: View) {
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.foreground = view.context.getDrawable(value.resourceId)
        }
    }
}
