/*
 * Function label badge that, during construction, inflates either the big or the regular function
 * label layout as its own child. Its three setters then change the title's text and color and the
 * badge background, looking each view up by id on every call rather than caching it.
 */
package pl.obsalix.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import nj.StyleAttrs
import nj.ViewIds
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixTextView
import um.FunctionLabelStyle
import z1.LabelBinding

class ObsalixFunctionLabel(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var label: FunctionLabelStyle? = null
    var binding: LabelBinding? = null

    init {
        attrs?.let {
            // Runs only when attrs is non-null, and an absent flag reads as false and picks the
            // regular layout.
            context.obtainStyledAttributes(it, StyleAttrs.ObsalixBadgeLabel, 0, 0).apply {
                // The first attribute of ObsalixBadgeLabel selects the big layout variant
                if (getBoolean(0, false)) {
                    // Passing true attaches the inflated layout directly as a child of this
                    // FrameLayout.
                    LayoutInflater.from(context).inflate(R.layout.item_function_label_big, this@ObsalixFunctionLabel, true)
                } else {
                    LayoutInflater.from(context).inflate(R.layout.item_function_label, this@ObsalixFunctionLabel, true)
                }
                recycle()
            }
        }
    }

    fun setText(text: String) {
        findViewById<ObsalixTextView>(ViewIds.badgeTitle).text = text
    }

    fun setTextColor(color: Int) {
        findViewById<ObsalixTextView>(ViewIds.badgeTitle).setTextColor(color)
    }

    fun setBadgeBackgroundColor(color: Int) {
        findViewById<LinearLayout>(ViewIds.badgeLabelView).setBackgroundColor(color)
    }
}
