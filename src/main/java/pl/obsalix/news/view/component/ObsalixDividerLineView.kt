/*
 * Builds a divider from two line views in divider_line_view, a colored one and a gray one, both
 * required at construction. The two setters change background colors of the views the binding
 * exposes as title and group.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import app.viewbinding.ConstraintBinding

class ObsalixDividerLineView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding: ConstraintBinding

    init {
        // Inflate the layout
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.divider_line_view, this, false)

        addView(rootView)
        val coloredLine = b_2.e(rootView, R.id.coloredLine) as View?
        if (coloredLine == null) {
            val missingId = rootView.resources.getResourceName(R.id.coloredLine)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val grayLine = b_2.e(rootView, R.id.grayLine) as View?
        if (grayLine == null) {
            val missingId = rootView.resources.getResourceName(R.id.grayLine)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
        binding = ConstraintBinding(rootView as ConstraintLayout, coloredLine, grayLine, 1)
    }

    /**
     * color is a resolved color int, not a resource id, since setBackgroundColor uses the value as
     * is.
     */
    fun setDividerColor(color: Int) {
        binding.title.setBackgroundColor(color)
    }

    /**
     * Also takes a color int; this one colors the view the binding exposes as group.
     */
    fun setBackgroundDividerColor(color: Int) {
        binding.group.setBackgroundColor(color)
    }
}
