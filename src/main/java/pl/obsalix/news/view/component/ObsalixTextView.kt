/*
 * A text view whose size is scaled by the user's font preference at construction and which can
 * style the first occurrence of a substring.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import pl.obsalix.news.backend.AppPreferences
import app.support2.TypefaceSpan

open class ObsalixTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The XML text size is multiplied once, in pixels; for example, 40px with a multiplier of
        // 1.25 becomes 50px. Edit mode skips the preference lookup.
        if (!isInEditMode) setTextSize(TypedValue.COMPLEX_UNIT_PX, AppPreferences.fontSize.multiplier() * textSize)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
        ) : super(context, attrs, 0) {
        if (!isInEditMode) setTextSize(TypedValue.COMPLEX_UNIT_PX, AppPreferences.fontSize.multiplier() * textSize)
    }

    /**
     * Only the first occurrence is styled: with the text "Hello world" and "world", the span
     * covers 6 to 11. When the substring is absent, nothing changes.
     */
    fun applySpan(characterStyle: CharacterStyle?, spannableText: String) {
        if (text.contains(spannableText)) {
            val stringBuilder = SpannableString(text)
            val start = text.indexOf(
                spannableText
            )
            stringBuilder.setSpan(characterStyle, start, start + spannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(stringBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    fun applyFontSpan(font: Int, spannableText: String) {
        val typeface = ResourcesCompat.getFont(context, font)
        // The !! throws NullPointerException when the font resource cannot be loaded.
        applySpan(TypefaceSpan(typeface!!), spannableText)
    }
}
