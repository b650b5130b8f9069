/*
 * Inflates a clickable contest banner and checks that its arrow and label views exist; no binding
 * is kept. data and eventListener are public properties set from outside, and the click handler is
 * created with this view.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.play.core.appupdate.b_2
import app.embed2.ContestEmbed
import app.news.handlers.ActionClickListener
import app.navigation2.NewsEventListener
import pl.obsalix.news.R

class ContestEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    init {
        // Inflates the layout and checks its views, failing on the first missing one.
        run {
            val view = LayoutInflater.from(context).inflate(R.layout.contest_embed_view, this, false)
            addView(view)
            var id = R.id.arrow
            if (b_2.e(view, R.id.arrow) as ImageView? != null) {
                id = R.id.label
                if (b_2.e(view, R.id.label) as TextView? != null) {
                    // The listener is installed only after both checks pass; a missing view throws
                    // before any listener exists.
                    rootView.setOnClickListener(ActionClickListener(this, 3))
                    return@run
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * Property initializers below the init block run after it, so these properties are null when
     * construction ends.
     */
    var data: ContestEmbed? = null

    var eventListener: NewsEventListener? = null
}
