/*
 * Larger variant of the editorial label. It inflates item_editorial_label_big into binding2 and
 * overrides every parent method to act on that binding. The parent's init runs first, so the
 * smaller layout has already been inflated and added. This view therefore ends up with both
 * layouts as children, and the setters and startAnimation here reach only the second.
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

class ObsalixEditorialLabelBig(context: Context, attributeSet: AttributeSet?): ObsalixEditorialLabel(context, attributeSet) {

    private val binding2: LinearBinding
    private var dotAnimation2: AnimatedVectorDrawableCompat? = null

    /**
     * Same steps as the parent's startAnimation, applied to binding2 and dotAnimation2 and using
     * DotAnimationCallback(1) in place of 0. The parent's dotAnimation and icon are left
     * untouched.
     */
    override fun startAnimation() {
        dotAnimation2 = AnimatedVectorDrawableCompat.create(context, R.drawable.ic_live_dot_anim)
        binding2.icon.setImageDrawable(dotAnimation2)
        binding2.frame.visibility = View.VISIBLE
        val callback = DotAnimationCallback(1)
        dotAnimation2?.let {
            it.registerAnimationCallback(callback)
            it.start()
        }
    }

    override fun setBadgeBackgroundColor(@ColorInt color: Int) {
        binding2.container.setBackgroundColor(color)
    }

    override fun setText(text: String) {
        binding2.text.text = text
    }

    override fun setTextColor(@ColorInt color: Int) {
        binding2.text.setTextColor(color)
    }

    init {
        // Runs after the parent's init, so this layout is added as the frame's second child.
        val view = LayoutInflater.from(context).inflate(R.layout.item_editorial_label_big, this, false)
        addView(view)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val animatedDotView = b_2.e(view, R.id.animatedDotView) as AppCompatImageView? ?: missingView(R.id.animatedDotView)
        val layout = view as LinearLayout
        val badgeTitle = b_2.e(view, R.id.badgeTitle) as ObsalixTextView? ?: missingView(R.id.badgeTitle)
        val dotView = b_2.e(view, R.id.dotView) as FrameLayout? ?: missingView(R.id.dotView)
        // The dotViewBackground result is not kept. The view only has to exist, or construction
        // ends in missingView.
        b_2.e(view, R.id.dotViewBackground) as ImageView? ?: missingView(R.id.dotViewBackground)
        binding2 = LinearBinding(layout, animatedDotView, layout, badgeTitle, dotView, 0)
    }
}
