package app.support2

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Sets [typeface] on the paint both when drawing and when measuring text.
 */
class TypefaceSpan(val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
    }

    /**
     * Measuring with the same typeface keeps line widths in step with what is drawn.
     */
    override fun updateMeasureState(tp: TextPaint) {
        tp.typeface = typeface
    }
}
