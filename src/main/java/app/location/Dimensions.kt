package app.location

import android.content.res.Resources

/**
 * Converts sizes given in dp to pixels with the screen's density.
 */
object Dimensions {

    @JvmStatic
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

    @JvmStatic
    fun toPx(value: Int): Int = dp(value)
}
