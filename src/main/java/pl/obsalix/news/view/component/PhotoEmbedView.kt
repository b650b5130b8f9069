/*
 * Inflates photo_embed_view, binds five required child views into a PhotoEmbedBinding, and shows
 * one photo embed. setData turns on the shimmer, requests the image by attachment id, and fills
 * the caption or hides it along with the bottom line. Construction throws NullPointerException
 * naming the first of the required views that is missing. The class is open, so subclasses share
 * this inflation and binding.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.DispatchingSupplier
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import pl.obsalix.news.view.component.image.AttachmentImageView
import viewbinding.PhotoEmbedBinding

/**
 * The superclass always receives defaultValue (0) as its style attribute, whatever defStyleAttr is
 * passed.
 */
open class PhotoEmbedView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defaultValue) {

    val binding: PhotoEmbedBinding

    /**
     * Two-argument form used for layout inflation; it delegates with defaultValue.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defaultValue)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.photo_embed_view, this, false)
        addView(view)
        // id holds the view being looked up, so a missing one can be reported
        binding = run {
            var id = R.id.description
            val description = b_2.e(view, R.id.description) as PhotoDescriptionView?
            if (description != null) {
                id = R.id.horizontalBarCenterLine
                // Only checked for presence; it is not passed to the binding.
                if ((b_2.e(view, R.id.horizontalBarCenterLine) as HorizontalBarOnlyCenterLine?) != null) {
                    id = R.id.horizontalLineBottom
                    val horizontalLineBottom =
                        b_2.e(view, R.id.horizontalLineBottom) as HorizontalBarWithCenterLineView?
                    if (horizontalLineBottom != null) {
                        id = R.id.image
                        val image = b_2.e(view, R.id.image) as AttachmentImageView?
                        if (image != null) {
                            id = R.id.imgLoader
                            val imgLoader = b_2.e(view, R.id.imgLoader) as ShimmerFrameLayout?
                            if (imgLoader != null) {
                                // Unchecked root cast: a root that is not a ConstraintLayout
                                // throws ClassCastException instead.
                                return@run PhotoEmbedBinding(
                                    view as ConstraintLayout, description, horizontalLineBottom, image, imgLoader
                                )
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    fun setData(data: PhotoEmbed) {
        val source = data.source

        val binding = binding
        val imgLoader: ShimmerFrameLayout = binding.imgLoader
        val description: PhotoDescriptionView = binding.description

        // The shimmer is turned on before the image request, so the placeholder shows from the
        // start.
        imgLoader.showShimmer(true)

        binding.image.setImage(data.attachmentId, DispatchingSupplier(binding, 12))

        // Example: a title of "  " and a source of "" are both blank, so the line and the
        // description are GONE; a non-blank title alone keeps both VISIBLE.
        binding.horizontalLineBottom.visibility =
            if (data.title.isBlank() && source.isBlank()) View.GONE else View.VISIBLE
        description.visibility = if (data.title.isBlank() && source.isBlank()) View.GONE else View.VISIBLE

        // Runs even when the description was just hidden, so its text always matches the latest
        // data.
        description.setCaption(data.title, source)
    }

    companion object {

        const val defaultValue = 0
    }
}
