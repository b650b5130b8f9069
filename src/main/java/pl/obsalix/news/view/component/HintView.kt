/*
 * Card with a message that starts hidden. The constructor inflates hint_view, requires its msg
 * view and decorates the card. hide animates the card out.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.play.core.appupdate.b_2
import app.DispatchRunnable
import pl.obsalix.news.R
import app.viewbinding.PartViewBinding
import viewutil.ViewDecorator

class HintView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: PartViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.hint_view, this, false)
        addView(view)
        val msg = b_2.e(view, R.id.msg) as TextView?
        if (msg == null) {
            val resourceName = view.resources.getResourceName(R.id.msg)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = PartViewBinding(view as CardView, msg, 2)
        ViewDecorator.decorate(this)
        // GONE, so the hint takes no layout space until some caller makes it visible.
        visibility = View.GONE
    }

    /**
     * Fades to alpha 0 while shrinking to half size over 125 ms. The end action runs only once the
     * animation has finished.
     */
    fun hide() = animate()
            .alpha(0f)
            .scaleX(0.50f)
            .scaleY(0.50f)
            .setDuration(125)
            .withEndAction(DispatchRunnable(this, 11))
            .start()

    companion object {
        const val defaultFlags = 0
    }
}
