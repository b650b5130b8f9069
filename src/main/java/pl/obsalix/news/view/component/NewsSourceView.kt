/*
 * Shows a news source either as a logo image or as a text signature. init inflates
 * news_source_view and requires a shimmer loader, a logo image and a signature text. setData picks
 * the mode: outside dark mode, with a non-blank attachment id, it shows the shimmer while the logo
 * loads and swaps to the image once loading reports back. Otherwise it shows only the signature.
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
import app.news.model.NewsSource
import pl.obsalix.news.R
import pl.obsalix.news.view.component.image.AttachmentImageView
import app.theme.ColorParser
import app.viewbinding.ShimmerBinding

class NewsSourceView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    companion object {
        const val defaultValue = 0
    }

    private val binding: ShimmerBinding

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.news_source_view, this, false)

        addView(view)

        val imgLoader = b_2.e(view, R.id.imgLoader) as ShimmerFrameLayout?
        if (imgLoader == null) {
            val missingId = view.resources.getResourceName(R.id.imgLoader)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val logo = b_2.e(view, R.id.logo) as AttachmentImageView?
        if (logo == null) {
            val missingId = view.resources.getResourceName(R.id.logo)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val signature = b_2.e(view, R.id.signature) as ObsalixTextView?
        if (signature == null) {
            val missingId = view.resources.getResourceName(R.id.signature)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        binding = ShimmerBinding(view as ConstraintLayout, imgLoader, logo, signature)
    }

    fun setData(data: NewsSource) {
        val url = data.attachmentId
        // Dark mode always takes the signature branch, even when an attachment id is present; a
        // blank id also takes it.
        if (!ColorParser.isDarkMode(context) && !url.isBlank()) {
            val shimmerLayout = binding.shimmer
            val image = binding.image
            val label = binding.title
            shimmerLayout.showShimmer(true)
            shimmerLayout.visibility = View.VISIBLE
            // The signature stays hidden in this branch, and its text is not set.
            label.visibility = View.GONE
            // Only when setImage invokes this block does the image become visible and the shimmer
            // stop.
            image.setImage(url) {
                binding.shimmer.hideShimmer()
                binding.shimmer.visibility = View.GONE
                binding.image.visibility = View.VISIBLE
                binding.title.visibility = View.GONE
            }
        } else {
            val shimmerLayout = binding.shimmer
            val label = binding.title
            // The image is hidden here, so only the signature is shown.
            shimmerLayout.hideShimmer()
            shimmerLayout.visibility = View.GONE
            binding.image.visibility = View.GONE
            label.visibility = View.VISIBLE
            label.text = data.signature
        }
    }
}
