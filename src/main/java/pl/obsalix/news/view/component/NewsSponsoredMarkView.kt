/*
 * Shows a news item's sponsored label: init inflates news_sponsored_mark_view and requires its
 * sponsoredLabel text, and setData writes the label's value into it.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.appupdate.b_2
import app.news.model.NewsLabel
import pl.obsalix.news.R
import app.viewbinding.TitleTextBinding

class NewsSponsoredMarkView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: TitleTextBinding

    init {
        // Inflate the layout
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.news_sponsored_mark_view, this, false)

        addView(rootView)

        val sponsoredLabel = b_2.e(rootView, R.id.sponsoredLabel) as ObsalixTextView?
        if (sponsoredLabel == null) {
            val missingId = rootView.resources.getResourceName(R.id.sponsoredLabel)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        binding = TitleTextBinding(rootView as ConstraintLayout, sponsoredLabel, 1)
    }

    fun setData(data: NewsLabel) {
        // The text is reached through the binding's titleText.
        binding.titleText.text = data.value
    }
}
