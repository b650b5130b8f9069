/*
 * Drops one leading '0' from any text it is given, so "05:30" shows as "5:30" and "00:07" as
 * "0:07".
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

open class VideoSecondsTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    /**
     * final stops subclasses from bypassing the trim.
     */
    final override fun setText(source: CharSequence?, type: TextView.BufferType?) {
        super.setText(when {
            source.isNullOrEmpty() -> source
            source[0] == '0' -> source.subSequence(1, source.length)
            else -> source
        }, type)
    }
}
