/*
 * Builds one row of an area list. The constructor inflates area_order_view, checks that every
 * required view ID is present and wraps the found views in a ContentBinding. setEditMode then
 * switches the row between two view groups so that exactly one of them is visible at a time. It
 * also turns clicks on the row off while the edit group shows.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.android.play.core.appupdate.b_2
import pl.obsalix.news.R
import app.viewbinding.ContentBinding

class AreaItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    // Inflates the layout and binds its views, failing on the first missing one.
    val binding: ContentBinding = run {
        // The layout is inflated with attachToRoot false and added by hand on the next line, so
        // view is the layout's own root, which the binding's cast to ConstraintLayout relies on.
        val view = LayoutInflater.from(context).inflate(R.layout.area_order_view, this, false)
        addView(view)
        // id is advanced before each check, so when a check fails the exception below names the ID
        // that failed, not an earlier one. The barrier and iconArrow are only checked and are not
        // kept in the binding.
        var id = R.id.barrier
        if (b_2.e(view, R.id.barrier) as Barrier? != null) {
            id = R.id.categorySwitch
            val categorySwitch = b_2.e(view, R.id.categorySwitch) as SwitchCompat?
            if (categorySwitch != null) {
                id = R.id.divider
                val divider = b_2.e<View>(view, R.id.divider)
                if (divider != null) {
                    id = R.id.dragView
                    val dragView = b_2.e(view, R.id.dragView) as AppCompatImageButton?
                    if (dragView != null) {
                        id = R.id.editModeGroup
                        val editModeGroup = b_2.e(view, R.id.editModeGroup) as Group?
                        if (editModeGroup != null) {
                            id = R.id.iconArrow
                            if (b_2.e(view, R.id.iconArrow) as ImageView? != null) {
                                id = R.id.normalModeGroup
                                val normalModeGroup = b_2.e(view, R.id.normalModeGroup) as Group?
                                if (normalModeGroup != null) {
                                    id = R.id.title
                                    val title = b_2.e(view, R.id.title) as ObsalixTextView?
                                    if (title != null) {
                                        return@run ContentBinding(view as ConstraintLayout, categorySwitch, divider,
                                                dragView, editModeGroup, normalModeGroup, title, 0)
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
     * Example: setEditMode(true) shows editModeGroup, hides normalModeGroup with GONE so it takes
     * no space, and makes the row non-clickable; setEditMode(false) reverses all three.
     */
    fun setEditMode(editMode: Boolean) {
        (binding.editModeGroup as Group).visibility = if (editMode) View.VISIBLE else View.GONE
        (binding.normalModeGroup as Group).visibility = if (!editMode) View.VISIBLE else View.GONE
        isClickable = !editMode
    }
}
