/*
 * Hosts caller-built views inside the LinearLayout of news_ul_ol_view. init requires two
 * horizontal line views and the linear container, and keeps only the container, as the binding's
 * toolbar field. setData replaces the container's children with the given views, in order.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import app.viewbinding.PartViewBinding

class NewsUlOlView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: PartViewBinding

    init {
        // Inflate the layout
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.news_ul_ol_view, this, false)

        addView(rootView)

        // Both lines must be present or construction throws, but they are not stored afterwards.
        val horizontalLineBottom = b_2.e(rootView, R.id.horizontalLineBottom) as HorizontalBarWithCenterLineView?
        if (horizontalLineBottom == null) {
            val missingId = rootView.resources.getResourceName(R.id.horizontalLineBottom)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val horizontalLineTop = b_2.e(rootView, R.id.horizontalLineTop) as HorizontalBarWithCenterLineView?
        if (horizontalLineTop == null) {
            val missingId = rootView.resources.getResourceName(R.id.horizontalLineTop)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val linear = b_2.e(rootView, R.id.linear) as LinearLayout?
        if (linear == null) {
            val missingId = rootView.resources.getResourceName(R.id.linear)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        binding = PartViewBinding(rootView as ConstraintLayout, linear, 17)
    }

    /**
     * Clearing first means each call shows exactly the given list; an empty list leaves the
     * container empty. Android throws IllegalStateException when a view that already has a parent
     * is added, so callers must pass detached views.
     */
    fun setData(views: List<View>) {
        (binding.toolbar as LinearLayout).removeAllViews()
        for (view in views) {
            (binding.toolbar as LinearLayout).addView(view)
        }
    }
}
