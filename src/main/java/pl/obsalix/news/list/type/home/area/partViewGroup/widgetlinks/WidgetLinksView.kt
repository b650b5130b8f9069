/*
 * Wraps an inflated layout whose root must be a RecyclerView in a binding, and holds a listener
 * that callers assign.
 */
package pl.obsalix.news.list.type.home.area.partViewGroup.widgetlinks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import app.viewbinding.TwoListBinding

class WidgetLinksView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: TwoListBinding = run {
        // Passing this as parent with attach false resolves the XML layout attributes against the
        // frame and returns the child itself, which addView then attaches.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_links_view, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // A layout root of any other type throws ClassCastException here during construction.
        val recyclerView = view as RecyclerView
        TwoListBinding(recyclerView, recyclerView, 1)
    }
    var listener: NewsEventListener? = null
}
