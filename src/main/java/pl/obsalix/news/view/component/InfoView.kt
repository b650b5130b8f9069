/*
 * Shows an information panel with an icon, a title, a description and a button. The constructor
 * inflates info_view, checks every required ID and keeps the button, the alternate button, the
 * icons, the description and the title in a ContentBinding. The setters then fill these views from
 * resource IDs and make the optional views visible when they are used.
 */
package pl.obsalix.news.view.component

import functions.Action
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.play.core.appupdate.b_2
import com.google.common.util.concurrent.j0
import app.news.handlers.NewsListItemKind
import pl.obsalix.news.R
import app.viewbinding.ContentBinding

class InfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    // Inflates the layout and binds its views, failing on the first missing one.
    val binding: ContentBinding = run {
        // Added as a child of this ConstraintLayout, so the inflated panel is a layout nested
        // inside this one.
        val view = LayoutInflater.from(context).inflate(R.layout.info_view, this, false)
        addView(view)
        // id tracks the check in progress, so a failure reports the first missing ID. The
        // guideline, both spaces and the progress bar are only checked.
        var id = R.id.button
        val button = b_2.e(view, R.id.button) as ObsalixButton?
        if (button != null) {
            id = R.id.buttonAlt
            val buttonAlt = b_2.e(view, R.id.buttonAlt) as ObsalixButtonAlt?
            if (buttonAlt != null) {
                id = R.id.defaultIcon
                val defaultIcon = b_2.e(view, R.id.defaultIcon) as ImageView?
                if (defaultIcon != null) {
                    id = R.id.desc
                    val desc = b_2.e(view, R.id.desc) as TextView?
                    if (desc != null) {
                        id = R.id.horizontal
                        if (b_2.e(view, R.id.horizontal) as Guideline? != null) {
                            id = R.id.iconAddition
                            val iconAddition = b_2.e(view, R.id.iconAddition) as ImageView?
                            if (iconAddition != null) {
                                id = R.id.iconCenter
                                if (b_2.e(view, R.id.iconCenter) as Space? != null) {
                                    id = R.id.iconFrameMarginBottom
                                    if (b_2.e(view, R.id.iconFrameMarginBottom) as Space? != null) {
                                        id = R.id.progress
                                        if (b_2.e(view, R.id.progress) as ProgressBar? != null) {
                                            id = R.id.title
                                            val title = b_2.e(view, R.id.title) as TextView?
                                            if (title != null) {
                                                val root = view as ConstraintLayout
                                                val result = ContentBinding(root, button, buttonAlt, defaultIcon,
                                                        desc, iconAddition, title, 3)
                                                // Called with the root only after the binding is
                                                // built, so a missing view throws before this call
                                                // is reached.
                                                j0.d(root)
                                                return@run result
                                            }
                                        }
                                    }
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
     * titleRes is a string resource. The arrow goes into the right-hand compound drawable of the
     * label, with the margin10 dimension as its gap. The button is then shown, so calling this
     * method is what makes the button appear.
     */
    fun setButtonAction(titleRes: Int, action: Action?) {
        val b = binding.contentFrame as ObsalixButton
        b.getLabel().setText(titleRes)
        b.getLabel().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_blue_with_line, 0)
        b.getLabel().compoundDrawablePadding = b.context.resources.getDimensionPixelSize(R.dimen.margin10)
        b.setOnClickListener(NewsListItemKind(0, action))
        b.visibility = View.VISIBLE
    }

    /**
     * Both arguments are string resource IDs, not text.
     */
    fun setTexts(titleRes: Int, descRes: Int) {
        (binding.title as TextView).setText(titleRes)
        (binding.editModeGroup as TextView).setText(descRes)
    }

    /**
     * The additional icon is made visible here, and nothing in this class hides it again.
     */
    fun setAdditionalIcon(iconResId: Int) {
        (binding.normalModeGroup as ImageView).also {
            it.setImageResource(iconResId)
            it.visibility  = View.VISIBLE
        }
    }

    /**
     * Changes only the image; the default icon's visibility stays as the layout sets it.
     */
    fun setIcon(iconResId: Int) {
        (binding.defaultIcon as ImageView).setImageResource(iconResId)
    }

    /**
     * Exposes the default icon so that callers can change it beyond what setIcon does.
     */
    fun getDefaultIcon(): ImageView = binding.defaultIcon as ImageView
}
