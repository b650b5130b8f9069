/*
 * Inflates photo_from_gallery_view into this FrameLayout and binds its required children into a
 * PhotoNewsCardBinding; no method here fills them, so content is set through binding from outside.
 * Construction checks seven ids in a fixed order and throws NullPointerException naming the first
 * one missing. bottomBar and horizontalBarCenterLine are checked for presence but not passed to
 * the binding.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import pl.obsalix.news.view.component.image.AttachmentImageView
import app.viewbinding.PhotoNewsCardBinding

/**
 * Custom view responsible for displaying single photo embed item inside photo album.
 */
class PhotoFromGalleryView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, defaultValue) {

    /**
     * Assigned once in init; nothing in this class writes to its views.
     */
    val binding: PhotoNewsCardBinding

    init {
        // attachToRoot is false, so the inflated root is returned and added explicitly on the next
        // line.
        val view = LayoutInflater.from(context).inflate(R.layout.photo_from_gallery_view, this, false)
        addView(view)
        // id holds the view being looked up, so a missing one can be reported
        binding = run {
            var id = R.id.bottomBar
            if ((b_2.e(view, R.id.bottomBar) as HorizontalBarView?) != null) {
                id = R.id.counter
                val counter = b_2.e(view, R.id.counter) as ObsalixTextView?
                if (counter != null) {
                    id = R.id.description
                    val description = b_2.e(view, R.id.description) as ObsalixTextView?
                    if (description != null) {
                        id = R.id.horizontalBarCenterLine
                        if ((b_2.e(view, R.id.horizontalBarCenterLine) as HorizontalBarOnlyCenterLine?) != null) {
                            id = R.id.image
                            val image = b_2.e(view, R.id.image) as AttachmentImageView?
                            if (image != null) {
                                id = R.id.imgLoader
                                val imgLoader = b_2.e(view, R.id.imgLoader) as ShimmerFrameLayout?
                                if (imgLoader != null) {
                                    id = R.id.source
                                    // Typed as PhotoDescriptionView, so setCaption with its title
                                    // and uppercased subtitle is available on it.
                                    val source = b_2.e(view, R.id.source) as PhotoDescriptionView?
                                    if (source != null) {
                                        // Unchecked root cast; here the root is passed once, in a
                                        // six-argument call.
                                        return@run PhotoNewsCardBinding(
                                            view as ConstraintLayout, counter, description, image, imgLoader, source
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a check failed; id still holds the view that was missing.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    companion object {
        /**
         * 0 as defStyleAttr means no default style attribute is taken from the theme.
         */
        const val defaultValue = 0
    }
}
