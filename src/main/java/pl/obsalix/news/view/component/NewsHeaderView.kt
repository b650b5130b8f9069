/*
 * Wraps a NewsContentTitleView inflated from news_header_view and forwards title data to it. The
 * binding holds that view as its toolbar field, and setData casts it back.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.appupdate.b_2
import app.news.handlers.TitleData
import pl.obsalix.news.R
import app.viewbinding.PartViewBinding

open class NewsHeaderView(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: PartViewBinding

    init {
        // Inflate the layout
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.news_header_view, this, false)

        addView(rootView)

        val newsContentTitleView = b_2.e(rootView, R.id.titleComponent) as NewsContentTitleView?
        if (newsContentTitleView == null) {
            val missingId = rootView.resources.getResourceName(R.id.titleComponent)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // A layout root that is not a ConstraintLayout makes this cast throw ClassCastException.
        binding = PartViewBinding(rootView as ConstraintLayout, newsContentTitleView, 15)
    }

    /**
     * Passes data straight to the nested title view, which does all the filling and hiding.
     */
    fun setData(data: TitleData) {
        (binding.toolbar as NewsContentTitleView).setData(data)
    }
}
