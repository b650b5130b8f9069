/*
 * Inflates a text box embed layout, requires two divider views and a text view to be present, and
 * exposes only the root and the text through its binding.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.play.core.appupdate.b_2

import pl.obsalix.news.R

import viewbinding.TextBoxEmbedViewBinding

class TextBoxEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: TextBoxEmbedViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.text_box_embed_view, this, false)
        addView(view)
        // The dividers are only checked for presence and are not kept; a missing one throws a
        // NullPointerException carrying its resource name before the binding exists.
        if (b_2.e(view, R.id.dividerBottom) as HorizontalBarWithCenterLineView? == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerBottom))
        }
        if (b_2.e(view, R.id.dividerTop) as HorizontalBarWithCenterLineView? == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerTop))
        }
        val layout = view as ConstraintLayout
        val text = b_2.e(view, R.id.text) as ObsalixTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
        // Callers set content through binding.text, since the class has no setter of its own.
        binding = TextBoxEmbedViewBinding(layout, text)
    }
}
