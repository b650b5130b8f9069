/*
 * A shimmer frame for the TikTok embed that builds a TwoLayoutBinding, serves as a VideoController
 * over a caller-supplied video view, and keeps its height from shrinking. Each measure pass
 * compares the new height with the largest one seen so far and remeasures at that height when the
 * new one is smaller.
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

class TikTokSocialEmbedView(context: Context, attrs: AttributeSet?) :
    ShimmerFrameLayout(context, attrs, 0), VideoController {

    val binding: TwoLayoutBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.tiktok_social_embed_view, this, false)
        addView(view)
        val placeholder: View = b_2.e(view, R.id.placeholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placeholder)
            )
        val layout = view as ConstraintLayout
        binding = TwoLayoutBinding(layout, placeholder, layout, 4)
    }

    var listener: NewsEventListener? = null

    var currentVideoView: View? = null

    override val videoView: View
        get() = currentVideoView!!

    override fun pause() {}

    override fun destroy() {}

    override fun setLifecycle(lifecycle: Lifecycle) {}

    /**
     * Minus one means no height has been recorded yet. Because the field is public, setting it
     * back to minus one lets the next pass accept any height.
     */
    var measuredHeightLimit: Int = -1

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Never shrink below the largest height measured so far
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: the first pass measures 600 and records it; a later pass of 400 is remeasured
        // EXACTLY at 600; a pass of 800 raises the limit to 800.
        if (measuredHeightLimit == -1 || measuredHeight >= measuredHeightLimit) {
            measuredHeightLimit = measuredHeight
        } else {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(measuredHeightLimit, MeasureSpec.EXACTLY)
            )
        }
    }
}
