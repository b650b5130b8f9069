package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import buttons.setAttributes
import pl.obsalix.news.R
import app.viewbinding.ButtonBinding

/**
 * The theme wrapper supplies the ObsalixButton style as theme defaults, so values given in attrs
 * still take precedence. The default style attribute is always zero.
 */
class ObsalixButton(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(ContextThemeWrapper(context, R.style.ObsalixButton), attrs, 0) {

    /**
     * Passing this as the parent attaches the layout directly. Declaring it before init matters,
     * because init reads binding.
     */
    private val binding = ButtonBinding.inflate(LayoutInflater.from(context), this)

    fun getLabel(): TextView {
        return binding.button
    }

    fun setLabel(text: String) {
        binding.button.text = text
    }

    init {
        setAttributes(this, binding, attrs)
    }

}
