/*
 * Inflates the Twitter embed layout into a shimmer frame, binds its root and placeholder in a
 * TwoLayoutBinding, and implements VideoController by returning whatever view a caller stored in
 * currentVideoView.
 */
package pl.obsalix.news.view.component.social

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import app.video.ads.VideoController
import app.viewbinding.TwoLayoutBinding

class TwitterSocialEmbedView(context: Context, attrs: AttributeSet?) :
    ShimmerFrameLayout(context, attrs, 0), VideoController {

    val binding: TwoLayoutBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.twitter_social_embed_view, this, false)
        addView(view)
        // Construction throws a NullPointerException naming the resource when the placeholder is
        // absent.
        val placeholder: View = b_2.e(view, R.id.placeholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placeholder)
            )
        val layout = view as ConstraintLayout
        binding = TwoLayoutBinding(layout, placeholder, layout, 5)
    }

    var currentVideoView: View? = null

    override val videoView: View
        get() = currentVideoView!!

    override fun pause() {}

    override fun destroy() {}

    override fun setLifecycle(lifecycle: Lifecycle) {}
}
