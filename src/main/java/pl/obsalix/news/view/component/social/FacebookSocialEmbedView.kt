/*
 * A shimmer frame that inflates the Facebook embed layout and exposes it through a
 * TwoLayoutBinding. It also acts as a VideoController whose video view is whatever a caller last
 * put in currentVideoView.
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
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import app.video.ads.VideoController
import app.viewbinding.TwoLayoutBinding

class FacebookSocialEmbedView(context: Context, attrs: AttributeSet?) :
    ShimmerFrameLayout(context, attrs, 0), VideoController {

    val binding: TwoLayoutBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root is the
        // returned ConstraintLayout, which the cast below relies on.
        val view = LayoutInflater.from(context).inflate(R.layout.facebook_social_embed_view, this, false)
        addView(view)
        // A missing placeholder stops construction with a NullPointerException naming the
        // resource, rather than leaving a half-built binding.
        val placeholder: View = b_2.e(view, R.id.placeholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placeholder)
            )
        val layout = view as ConstraintLayout
        binding = TwoLayoutBinding(layout, placeholder, layout, 0)
    }

    var currentVideoView: View? = null

    override val videoView: View
        get() = currentVideoView!!

    var eventListener: NewsEventListener? = null

    override fun pause() {}

    override fun destroy() {}

    override fun setLifecycle(lifecycle: Lifecycle) {}
}
