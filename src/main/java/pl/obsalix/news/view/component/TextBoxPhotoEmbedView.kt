/*
 * Inflates a photo text box embed and fills its title and image from a TextBoxPhotoEmbed, showing
 * a shimmer placeholder until the image callback fires. The constructor fails with a
 * NullPointerException if any of the four child views is absent. setData can be called more than
 * once, and each call recomputes both visibilities.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2

import app.embed2.TextBoxPhotoEmbed

import pl.obsalix.news.R
import pl.obsalix.news.view.component.image.AttachmentImageView

import viewbinding.TextBoxPhotoEmbedBinding as TextBoxPhotoEmbedViewBinding

class TextBoxPhotoEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: TextBoxPhotoEmbedViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.text_box_photo_embed_view, this, false)
        addView(view)
        val image = b_2.e(view, R.id.image) as AttachmentImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.image))
        val imgLoader = b_2.e(view, R.id.imgLoader) as ShimmerFrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imgLoader))
        val layout = view as ConstraintLayout
        val text = b_2.e(view, R.id.text) as ObsalixTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
        val title = b_2.e(view, R.id.title) as ObsalixTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        binding = TextBoxPhotoEmbedViewBinding(layout, image, imgLoader, text, title)
    }

    fun setData(data: TextBoxPhotoEmbed) {
        val photo = data.photo
        binding.apply {
            // A null, empty or whitespace-only title hides the view, so "  " gives GONE, while the
            // raw value is still set.
            title.visibility = if (data.title.takeUnless { it.isNullOrBlank() } != null) View.VISIBLE else View.GONE
            title.setText(data.title)
            // The loader shows only when the photo exists and has a non-blank attachment ID, so a
            // missing photo leaves no placeholder.
            imgLoader.visibility = if (photo?.attachmentId.takeUnless { it.isNullOrBlank() } != null) View.VISIBLE else View.GONE
            imgLoader.showShimmer(true)
            image.setImage(photo?.attachmentId) {
                // The loader is hidden only when the image call invokes this callback.
                imgLoader.visibility = View.GONE
            }
        }
    }

    companion object {
        const val initialCount = 0
    }
}
