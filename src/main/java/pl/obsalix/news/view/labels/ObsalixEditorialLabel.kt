/*
 * Shows a small label with text, a background colour and an optional animated dot, inflated from
 * item_editorial_label into a LinearBinding at construction. Callers set the text and colours
 * through the open setters. startAnimation makes the dot frame visible and starts the drawable.
 * The subclass overrides every method so that each one acts on a binding of its own.
 */
package pl.obsalix.news.view.labels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.play.core.appupdate.b_2

import mn.DotAnimationCallback

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import app.viewbinding.LinearBinding

import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixTextView

open class ObsalixEditorialLabel(context: Context, attributeSet: AttributeSet?): FrameLayout(context, attributeSet) {

    private val binding: LinearBinding
    private var dotAnimation: AnimatedVectorDrawableCompat? = null

    /**
     * Each call builds a new drawable and callback and replaces the one held in dotAnimation. If
     * create returns null, the icon is cleared and the frame is still shown, but nothing starts.
     */
    open fun startAnimation() {
        dotAnimation = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_live_dot_anim)
        binding.icon.setImageDrawable(dotAnimation)
        binding.frame.visibility = View.VISIBLE
        val callback = DotAnimationCallback(0)
        dotAnimation?.let {
            it.registerAnimationCallback(callback)
            it.start()
        }
    }

    open fun setBadgeBackgroundColor(@ColorInt color: Int) {
        binding.container.setBackgroundColor(color)
    }

    open fun setText(text: String) {
        binding.text.text = text
    }

    open fun setTextColor(@ColorInt color: Int) {
        binding.text.setTextColor(color)
    }

    init {
        // Inflating with attachToRoot false returns the layout's own root, which the LinearLayout
        // cast below needs. addView then attaches it to this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.item_editorial_label, this, false)
        addView(view)
        // Ends construction with the resource name of any id whose b_2.e result is null.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val animatedDotView = b_2.e(view, R.id.animatedDotView) as AppCompatImageView? ?: missingView(R.id.animatedDotView)
        val layout = view as LinearLayout
        val badgeTitle = b_2.e(view, R.id.badgeTitle) as ObsalixTextView? ?: missingView(R.id.badgeTitle)
        val dotView = b_2.e(view, R.id.dotView) as FrameLayout? ?: missingView(R.id.dotView)
        binding = LinearBinding(layout, animatedDotView, layout, badgeTitle, dotView, 1)
    }
}
