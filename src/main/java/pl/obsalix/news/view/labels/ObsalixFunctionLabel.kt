/*
 * Shows a text label with a background colour, inflated from item_function_label. Each open method
 * can be replaced by the big variant. startAnimation does nothing here because this binding holds
 * no dot view.
 */
package pl.obsalix.news.view.labels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import com.google.android.play.core.appupdate.b_2

import app.viewbinding.ListItemBinding

import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixTextView

open class ObsalixFunctionLabel(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {

    /**
     * Built in init from the root LinearLayout, which is passed twice, and the badgeTitle view.
     * The setters reach these views through casts of content and icon.
     */
    val binding: ListItemBinding

    open fun startAnimation() {
        //nothing to do
    }

    open fun setBadgeBackgroundColor(@ColorInt color: Int) {
        (binding.content as LinearLayout).setBackgroundColor(color)
    }

    open fun setText(text: String) {
        (binding.icon as ObsalixTextView).text = text
    }

    open fun setTextColor(@ColorInt color: Int) {
        (binding.icon as ObsalixTextView).setTextColor(color)
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_function_label, this, false)
        addView(view)
        val layout = view as LinearLayout
        // A null result for badgeTitle ends construction with that id's resource name.
        val badgeTitle = b_2.e(view, R.id.badgeTitle) as ObsalixTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.badgeTitle))
        binding = ListItemBinding(layout, layout, badgeTitle, 4)
    }
}
