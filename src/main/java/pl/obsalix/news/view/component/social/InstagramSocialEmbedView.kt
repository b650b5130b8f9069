/*
 * A shimmer frame that hosts the Instagram embed layout and caps its own measured height. The cap
 * comes from the canvas during the first draw, so layout passes before that are not limited. Later
 * passes that measure taller are measured again at exactly the cap.
 */
package pl.obsalix.news.view.component.social

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import app.viewbinding.TwoLayoutBinding

class InstagramSocialEmbedView(context: Context, attrs: AttributeSet?) :
    ShimmerFrameLayout(context, attrs, 0) {

    val binding: TwoLayoutBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.instagram_social_embed_view, this, false)
        addView(view)
        val placeholder: View = b_2.e(view, R.id.placeholder)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placeholder)
            )
        val layout = view as ConstraintLayout
        binding = TwoLayoutBinding(layout, placeholder, layout, 1)
    }

    var webView: WebView? = null

    /**
     * Minus one means no canvas has been seen yet; the second init block sets it after the binding
     * is built.
     */
    private var maxBitmapHeight: Int

    init {
        maxBitmapHeight = -1
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (maxBitmapHeight == -1) {
            // Read only once, on the first draw, and kept for the life of the view.
            maxBitmapHeight = canvas.maximumBitmapHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Keep the height within the largest bitmap the canvas can draw
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: with a cap of 5000 and a first measured height of 8000, the view is measured
        // again with an EXACTLY spec of 5000. A height of 4000 is left as is.
        if (maxBitmapHeight != -1 && this.measuredHeight > maxBitmapHeight) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxBitmapHeight, MeasureSpec.EXACTLY)
            )
        }
    }
}
