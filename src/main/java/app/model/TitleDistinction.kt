/*
 * Title distinction holding separate light and dark color strings, plus the text target to color,
 * which defaults to the font.
 */
package app.model

import android.content.Context
import android.graphics.Color
import app.theme.ColorParser

data class ATitleDistinction(
        val value: String,
        val colorLight: String,
        val colorDark: String,
        val objectToColor: TextStyleTarget = TextStyleTarget.TEXT_FONT
) {

    /**
     * Color.parseColor throws IllegalArgumentException if the chosen string is not a recognised
     * color.
     */
    fun resolveColor(context: Context): Int {
        return Color.parseColor(
                if (ColorParser.isDarkMode(context)) colorDark else colorLight
        )
    }
}
