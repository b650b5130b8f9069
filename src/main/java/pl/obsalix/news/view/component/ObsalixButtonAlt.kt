package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import buttons.setAttributes
import pl.obsalix.news.R
import app.viewbinding.ButtonBinding

/**
 * Same structure as ObsalixButton, but themed with ObsalixButtonAlt. Here binding is public, so
 * callers reach the inflated views directly.
 */
class ObsalixButtonAlt(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(ContextThemeWrapper(context, R.style.ObsalixButtonAlt), attrs, 0) {

    val binding = ButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        setAttributes(this, binding, attrs)
    }
}
