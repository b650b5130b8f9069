/*
 * Shows one embedded article as a clickable card with an image, a shimmer placeholder, a title
 * text and labels. The constructor inflates article_embed_view and binds its views. The init block
 * then decorates the view and installs the click handler. bind fills in an item and stores it,
 * with its listener, in data and eventListener.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.DispatchingSupplier
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.play.core.appupdate.b_2
import app.embed2.ArticleEmbed
import app.news.handlers.ActionClickListener
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.view.component.image.AttachmentImageView
import pl.obsalix.news.view.labels.ObsalixEditorialLabel
import pl.obsalix.news.view.labels.ObsalixFunctionLabel
import app.viewbinding.ShimmerBinding
import viewutil.ViewDecorator

class ArticleEmbedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    // Inflates the layout and binds its views, failing on the first missing one.
    val binding: ShimmerBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.article_embed_view, this, false)
        addView(view)
        // id follows the check in progress, so a failure reports the first ID not found. The
        // content-type icon, both labels and the margin space are checked but left out of the
        // binding.
        var id = R.id.description
        val description = b_2.e(view, R.id.description) as ObsalixTextView?
        if (description != null) {
            id = R.id.iconContentTypeOfNews
            if (b_2.e(view, R.id.iconContentTypeOfNews) as AppCompatImageView? != null) {
                id = R.id.image
                val image = b_2.e(view, R.id.image) as AttachmentImageView?
                if (image != null) {
                    id = R.id.imgLoader
                    val imgLoader = b_2.e(view, R.id.imgLoader) as ShimmerFrameLayout?
                    if (imgLoader != null) {
                        id = R.id.paramEditorialLabel
                        if (b_2.e(view, R.id.paramEditorialLabel) as ObsalixEditorialLabel? != null) {
                            id = R.id.paramFunctionLabel
                            if (b_2.e(view, R.id.paramFunctionLabel) as ObsalixFunctionLabel? != null) {
                                id = R.id.spaceTypeMargin
                                if (b_2.e(view, R.id.spaceTypeMargin) as Space? != null) {
                                    return@run ShimmerBinding(view as ConstraintLayout, description, image, imgLoader)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * This block runs after binding's initializer because Kotlin runs initializers and init blocks
     * in declaration order, so the view is already inflated when it is decorated.
     */
    init {
        ViewDecorator.decorate(this)
        setOnClickListener(ActionClickListener(this, 0))
    }

    var data: ArticleEmbed? = null

    var eventListener: NewsEventListener? = null


    /**
     * data and eventListener are assigned last. Until the first call they are null, and afterwards they
     * hold the most recently bound item.
     */
    fun bind(data: ArticleEmbed, callback: NewsEventListener?) {
        val binding = this.binding
        // The shimmer is started before the image for attachmentId is requested, so the
        // placeholder is already showing while that request is made.
        binding.shimmer.showShimmer(true)
        binding.image.setImage(data.attachmentId, DispatchingSupplier(binding, 8))
        binding.title.text = data.title
        this.data = data
        this.eventListener = callback
    }

    /**
     * Returns the binding's title view, which is the same view that bind writes the article title
     * into.
     */
    fun getDescription(): ObsalixTextView = binding.title

    companion object {
        const val defaultFlags = 0
    }
}
