/*
 * An image view that shows an attachment image picked by id and starts a fresh load when its
 * source changes. setImage builds an ImageSource and, if it differs from the current one, calls
 * resetImage. resetImage unhooks the earlier TransitionListener, clears the drawable and, when the
 * source has a url, creates a new TransitionListener whose width callback passes the source to an
 * ActionDispatcher. As the image loader's Callback, both success and error run the source's
 * binder. Styled attributes can set a fixed aspect ratio and centered scaling.
 */
package pl.obsalix.news.view.component.image

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import functions.Action
import app.callbacks2.ActionDispatcher
import com.squareup.picasso.Callback
import images.ImageSource
import app.media.TaggedHolder
import pl.obsalix.news.R
import app.transition.TransitionListener

class AttachmentImageView : AppCompatImageView, Callback {
    private var imageSource: ImageSource? = null
    private lateinit var orientationHelper: TaggedHolder
    private var centerScale: Boolean = false
    var ready: Boolean = false
    /**
     * Height-to-width ratio applied in onMeasure; FILL_WIDTH (-1) leaves the measured size
     * untouched.
     */
    private var aspectRatio: Float = FILL_WIDTH
    private var preDrawListener: TransitionListener? = null

    // Read by the image loader: crop to the top of the picture, and apply the image transformation.
    var cropToTop: Boolean = false
    var applyTransformation: Boolean = false

    companion object {
        const val FILL_WIDTH = -1f
        const val INITIAL_STATE = 0
    }

    constructor(context: Context) : super(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        orientationHelper = TaggedHolder(this, Action { resetImage() })
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.AttachmentImageView, 0, 0)
            // Styleable indexes 1 and 0 hold the ratio and the center flag. Without attributes the
            // view fills width and keeps its default scale type.
            aspectRatio = a.getFloat(1, FILL_WIDTH)
            centerScale = a.getBoolean(0, false)
            a.recycle()
        }

        if (centerScale) {
            scaleType = ImageView.ScaleType.CENTER
        }
    }

    internal fun resetImage() {
        // A local copy allows the smart cast on the mutable property. The old listener is detached
        // from attach-state and pre-draw callbacks so it cannot fire for a replaced source.
        // Removing from a dead ViewTreeObserver throws, hence the isAlive check.
        val preDrawListener = preDrawListener
        if (preDrawListener != null) {
            preDrawListener.secondary = null
            val view = preDrawListener.primary as View
            view.removeOnAttachStateChangeListener(preDrawListener)
            val viewTreeObserver = view.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
        setImageDrawable(null)
        // With no source or no url the view stays cleared and no new load is scheduled.
        val imageSource = imageSource ?: return
        imageSource.url ?: return

        this.preDrawListener = TransitionListener(this) { width -> ActionDispatcher(2, this, imageSource).invoke(width) }
    }

    fun setImage(attachmentId: String?, callback: Action?) {
        val newImageSource = ImageSource(attachmentId, callback)
        // The view is cleared and reloaded only when ImageSource reports the new source as
        // unequal, so repeated calls with an equal source cause no flicker.
        if (newImageSource != imageSource) {
            imageSource = newImageSource
            resetImage()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        orientationHelper.dispatchIfConfigurationChanged()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientationHelper.third = newConfig
        (orientationHelper.second as Action).invoke()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio == FILL_WIDTH) {
            return
        }

        // Example: a width spec of 1000 px with ratio 0.5 gives a minimum height of 500. It is set
        // after super.onMeasure, so later measure passes use it.
        minimumHeight = (View.MeasureSpec.getSize(widthMeasureSpec) * aspectRatio).toInt()
    }

    /**
     * Success and failure both run the binder, so the caller is notified either way.
     */
    override fun onSuccess() {
        imageSource?.binder?.invoke()
    }

    override fun onError(e: Exception?) {
        imageSource?.binder?.invoke()
    }
}
