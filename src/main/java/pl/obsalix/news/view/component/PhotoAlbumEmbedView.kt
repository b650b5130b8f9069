/*
 * Inflates photo_album_embed_view into this FrameLayout, binds its required children into a
 * PhotoNewsCardBinding and makes the whole card clickable. Construction checks six ids in a fixed
 * order and throws NullPointerException naming the first missing one. The click listener is
 * attached only after the binding exists and receives this view itself.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import app.news.handlers.ActionClickListener
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed
import pl.obsalix.news.view.component.image.AttachmentImageView
import app.viewbinding.PhotoNewsCardBinding

/**
 * defaultValue is 0, so no default style attribute is taken from the theme.
 */
class PhotoAlbumEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, defaultValue) {

    val binding: PhotoNewsCardBinding
    var data: AlbumPhotoEmbed? = null
    var eventListener: NewsEventListener? = null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.photo_album_embed_view, this, false)
        addView(view)
        // id holds the view being looked up, so a missing one can be reported
        binding = run {
            var id = R.id.horizontalBarCenterLine
            // horizontalBarCenterLine is only checked for presence and is not stored in the
            // binding.
            if ((b_2.e(view, R.id.horizontalBarCenterLine) as HorizontalBarOnlyCenterLine?) != null) {
                id = R.id.image
                val image = b_2.e(view, R.id.image) as AttachmentImageView?
                if (image != null) {
                    id = R.id.imgLoader
                    val imgLoader = b_2.e(view, R.id.imgLoader) as ShimmerFrameLayout?
                    if (imgLoader != null) {
                        // Unchecked cast: a root that is not a ConstraintLayout throws
                        // ClassCastException, not the NullPointerException below.
                        val root = view as ConstraintLayout
                        id = R.id.photoCount
                        val photoCount = b_2.e(view, R.id.photoCount) as TextView?
                        if (photoCount != null) {
                            id = R.id.title
                            val title = b_2.e(view, R.id.title) as ObsalixTextView?
                            if (title != null) {
                                id = R.id.titleGradient
                                // Typed as a plain View, since only its presence and reference are
                                // needed for the binding.
                                val titleGradient = b_2.e<View>(view, R.id.titleGradient)
                                if (titleGradient != null) {
                                    // root fills two of the seven constructor positions.
                                    return@run PhotoNewsCardBinding(
                                        root, image, imgLoader, root, photoCount, title, titleGradient
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Must run after binding is assigned, because it reads binding.root.
        binding.root.setOnClickListener(ActionClickListener(this, 5))
    }

    companion object {
        const val defaultValue = 0
    }
}
