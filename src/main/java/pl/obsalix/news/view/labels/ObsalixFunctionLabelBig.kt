/*
 * Larger variant of the function label that adds an animated dot. It inflates
 * item_function_label_big into binding3 and overrides each parent method to act on it. The
 * parent's init has already added item_function_label, so this view holds both layouts, and the
 * parent's public binding still points at the first one.
 */
package pl.obsalix.news.view.labels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.play.core.appupdate.b_2

import mn.DotAnimationCallback

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import app.viewbinding.LinearBinding

import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixTextView

class ObsalixFunctionLabelBig(context: Context, attributeSet: AttributeSet?): ObsalixFunctionLabel(context, attributeSet) {

    private val binding3: LinearBinding
    private var dotAnimation: AnimatedVectorDrawableCompat? = null

    /**
     * Builds a new drawable and a new DotAnimationCallback(2) on every call and starts the
     * drawable. If create returns null, the frame is still shown with no image.
     */
    override fun startAnimation() {
        dotAnimation = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_live_dot_anim)
        binding3.icon.setImageDrawable(dotAnimation)
        binding3.frame.visibility = View.VISIBLE
        val callback = DotAnimationCallback(2)
        dotAnimation?.let {
            it.registerAnimationCallback(callback)
            it.start()
        }
    }

    override fun setBadgeBackgroundColor(@ColorInt color: Int) {
        binding3.container.setBackgroundColor(color)
    }

    override fun setText(text: String) {
        binding3.text.text = text
    }

    override fun setTextColor(@ColorInt color: Int) {
        binding3.text.setTextColor(color)
    }

    init {
        // Runs after the parent's init, so this layout becomes the frame's second child.
        val view = LayoutInflater.from(context).inflate(R.layout.item_function_label_big, this, false)
        addView(view)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val animatedDotView = b_2.e(view, R.id.animatedDotView) as AppCompatImageView? ?: missingView(R.id.animatedDotView)
        val layout = view as LinearLayout
        val badgeTitle = b_2.e(view, R.id.badgeTitle) as ObsalixTextView? ?: missingView(R.id.badgeTitle)
        val dotView = b_2.e(view, R.id.dotView) as FrameLayout? ?: missingView(R.id.dotView)
        // Checked only for presence; the result is discarded.
        b_2.e(view, R.id.dotViewBackground) as ImageView? ?: missingView(R.id.dotViewBackground)
        binding3 = LinearBinding(layout, animatedDotView, layout, badgeTitle, dotView, 2)
    }
}
