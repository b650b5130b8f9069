/*
 * Inflates a layout with one required button and, once setListener is called, sends clicks on it
 * to a NewsEventListener through an ActionClickListener.
 */
package pl.obsalix.news.list.type.home.moreareas

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.appupdate.b_2
import app.news.handlers.ActionClickListener
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixButton
import app.viewbinding.PartViewBinding

class MoreAreasView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Throws with the resource name if the button lookup returns null, so a layout without
     * moreAreasButton fails at construction, not on the first click.
     */
    private val binding: PartViewBinding = run {
        val view = LayoutInflater.from(context).inflate(R.layout.more_areas, this, false)
        addView(view)
        val button = b_2.e(view, R.id.moreAreasButton) as ObsalixButton?
        if (button == null) {
            val resourceName = view.resources.getResourceName(R.id.moreAreasButton)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        PartViewBinding(view as ConstraintLayout, button, 13)
    }

    /**
     * Each call replaces the button's previous click listener; until the first call, this class
     * sets none.
     */
    fun setListener(eventListener: NewsEventListener) {
        (binding.toolbar as ObsalixButton).setOnClickListener(ActionClickListener(eventListener, 12))
    }
}
