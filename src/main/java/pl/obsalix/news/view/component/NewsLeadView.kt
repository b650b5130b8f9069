/*
 * Inflates news_lead_view as this frame's only child and keeps its required text view in a
 * FrameLabelBinding.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import app.viewbinding.FrameLabelBinding

/**
 * Wraps the lead ObsalixTextView from news_lead_view. binding is public, so callers set the text
 * through it.
 */
class NewsLeadView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding: FrameLabelBinding

    init {
        // Inflate the layout
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.news_lead_view, this, false)

        addView(rootView)

        // A null result for R.id.text ends construction with a NullPointerException naming the id.
        // The root must be a FrameLayout for the binding cast.
        val text = b_2.e(rootView, R.id.text) as ObsalixTextView?
        if (text == null) {
            val missingId = rootView.resources.getResourceName(R.id.text)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        binding = FrameLabelBinding(rootView as FrameLayout, text)
    }
}
