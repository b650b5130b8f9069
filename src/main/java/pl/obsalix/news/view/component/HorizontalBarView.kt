/*
 * Bar view whose background color callers can change. @JvmOverloads gives it constructors with
 * one, two and three arguments, all of which end in FrameLayout's constructor.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.obsalix.news.R
import app.viewbinding.PartViewBinding

class HorizontalBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: PartViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.horizontal_bar_view, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        binding = PartViewBinding(view, view, 3)
    }

    /**
     * color is a color value passed to setBackgroundColor, not a resource ID.
     */
    fun setDividerColor(color: Int) {
        binding.toolbar.setBackgroundColor(color)
    }
}
