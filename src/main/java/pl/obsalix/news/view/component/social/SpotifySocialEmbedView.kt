/*
 * Inflates the Spotify embed layout into this shimmer frame and binds its root and required
 * placeholder in a TwoLayoutBinding, with no further behaviour of its own.
 */
package pl.obsalix.news.view.component.social

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import app.viewbinding.TwoLayoutBinding

class SpotifySocialEmbedView(context: Context, attrs: AttributeSet?) :
    ShimmerFrameLayout(context, attrs, 0) {

    val binding: TwoLayoutBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.spotify_social_embed_view, this, false)
        // The child is added manually because inflation did not attach it to this frame.
        addView(view)
        // Construction fails with a NullPointerException naming the resource if the placeholder is
        // missing.
        val placeholder: View = b_2.e(view, R.id.placeholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placeholder)
            )
        val layout = view as ConstraintLayout
        binding = TwoLayoutBinding(layout, placeholder, layout, 2)
    }
}
