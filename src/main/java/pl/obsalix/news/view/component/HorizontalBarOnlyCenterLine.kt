/*
 * Inflates horizontal_bar_only_center_line straight into this frame with attachToRoot true, and
 * keeps no reference to its views.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.obsalix.news.R

class HorizontalBarOnlyCenterLine(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.horizontal_bar_only_center_line, this, true)
    }
}
