package buttons

import android.util.AttributeSet
import android.view.View
import app.viewbinding.ButtonBinding

// In ascending id order, as obtainStyledAttributes needs.
private val BUTTON_ATTRS = intArrayOf(android.R.attr.textColor, android.R.attr.background, android.R.attr.text)

/**
 * Gives the button's label the text, text colour and background of the layout's attributes,
 * falling back to the button's theme (its style) where the layout sets none.
 */
fun setAttributes(view: View, binding: ButtonBinding, attrs: AttributeSet?) {
    val a = view.context.obtainStyledAttributes(attrs, BUTTON_ATTRS)
    a.getDrawable(1)?.let { binding.button.background = it }
    a.getColorStateList(0)?.let { binding.button.setTextColor(it) }
    a.getText(2)?.let { binding.button.text = it }
    a.recycle()
}
