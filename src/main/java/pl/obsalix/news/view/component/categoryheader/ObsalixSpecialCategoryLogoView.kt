/*
 * A FrameLayout that inflates a logo layout and shows an entry's attachment image in its first
 * line while the image plug runs its shimmer. bind stores the event listener, loads the image,
 * sets the click handler and colours the second and third lines; without an attachment id it hides
 * the view. eventListener is lateinit, so bind must run before it is read.
 */
package pl.obsalix.news.view.component.categoryheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import app.callbacks.DispatchingSupplier as SpecialLogoCallback
import com.facebook.shimmer.ShimmerFrameLayout
import app.news.handlers.ViewClickDispatcher as SpecialLogoClickListener
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.view.component.image.AttachmentImageView
import app.viewbinding.ThreeLineBinding

class ObsalixSpecialCategoryLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: ThreeLineBinding
    lateinit var eventListener: NewsEventListener

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.special_category_logo_view, this, false)
        addView(view)
        binding = ThreeLineBinding.bind(view)
    }

    private fun setLeftRightDividersColor(color: Int) {
        binding.secondLine.setBackgroundColor(color)
        binding.thirdLine.setBackgroundColor(color)
    }

    /**
     * backgroundColor is force-unwrapped only when an attachment id exists, so a null colour
     * throws then and is never read otherwise.
     */
    fun bind(eventListener: NewsEventListener, aNewsEntry: ANewsEntry, @ColorInt backgroundColor: Int?) {
        this.eventListener = eventListener

        aNewsEntry.getAttachmentId()?.let { attachmentId ->
            visibility = VISIBLE

            // Both binding fields are cast to concrete types, so the layout must declare a
            // ShimmerFrameLayout and an AttachmentImageView there or a ClassCastException follows.
            val imagePlug = binding.imagePlug as ShimmerFrameLayout
            val logoTitle = binding.firstLine as AttachmentImageView
            imagePlug.showShimmer(true)
            logoTitle.setImage(
                attachmentId = attachmentId,
                callback = SpecialLogoCallback(binding, 22)
            )
            logoTitle.setOnClickListener(SpecialLogoClickListener(4, this, aNewsEntry))
            setLeftRightDividersColor(backgroundColor!!)
        } ?: run {
            visibility = GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
