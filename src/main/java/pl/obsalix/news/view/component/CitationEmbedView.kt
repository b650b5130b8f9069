/*
 * Shows an embedded quote with its author. The constructor inflates citation_embed_view, checks
 * every required ID and keeps the author and text views, the author group and the divider in a
 * ThreeLineBinding. setData later writes a CitationEmbed into these views and hides the author
 * group when there is no author.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.play.core.appupdate.b_2
import app.embed2.CitationEmbed
import pl.obsalix.news.R
import app.viewbinding.ThreeLineBinding

class CitationEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    // Inflates the layout and binds its views, failing on the first missing one.
    val binding: ThreeLineBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.citation_embed_view, this, false)
        addView(view)
        // id is set before each check so that the exception names the first missing ID. Both
        // horizontal lines and the image are checked but not kept.
        var id = R.id.author
        val author = b_2.e(view, R.id.author) as ObsalixTextView?
        if (author != null) {
            id = R.id.citationAuthorGroup
            val citationAuthorGroup = b_2.e(view, R.id.citationAuthorGroup) as Group?
            if (citationAuthorGroup != null) {
                id = R.id.divider
                val divider = b_2.e<View>(view, R.id.divider)
                if (divider != null) {
                    id = R.id.horizontalLineBottom
                    if (b_2.e(view, R.id.horizontalLineBottom) as HorizontalBarWithCenterLineView? != null) {
                        id = R.id.horizontalLineTop
                        if (b_2.e(view, R.id.horizontalLineTop) as HorizontalBarWithCenterLineView? != null) {
                            id = R.id.image
                            if (b_2.e(view, R.id.image) as ImageView? != null) {
                                id = R.id.text
                                val text = b_2.e(view, R.id.text) as ObsalixTextView?
                                if (text != null) {
                                    return@run ThreeLineBinding(view as ConstraintLayout, author, citationAuthorGroup,
                                            divider, text, 1)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setData(data: CitationEmbed) {
        (binding.thirdLine as ObsalixTextView).text = data.text
        // The author text is set even when it is blank, so an earlier author never stays in the
        // text view.
        val author = data.author
        (binding.firstLine as ObsalixTextView).text = author
        // isNullOrBlank covers null, empty and whitespace-only text. Example: an author of a
        // single space gives false, so the group is set to GONE; any non-blank author sets it to
        // VISIBLE.
        val visible = !author.isNullOrBlank()
        (binding.imagePlug as Group).visibility = if (visible) View.VISIBLE else View.GONE
    }

}
