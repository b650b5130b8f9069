/*
 * Inflates horizontal_bar_with_center_line_view directly into this frame with attachToRoot true.
 * The citation embed uses it for its top and bottom lines.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.obsalix.news.R

class HorizontalBarWithCenterLineView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.horizontal_bar_with_center_line_view, this, true)
    }
}
