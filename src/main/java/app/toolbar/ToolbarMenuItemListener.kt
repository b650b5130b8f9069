package app.toolbar

import android.view.MenuItem
import android.widget.PopupMenu
import pl.obsalix.news.toolbar.AppToolbarView

/**
 * Hands a click on an item of the toolbar's popup menu to the toolbar.
 */
class ToolbarMenuItemListener(private val toolbar: AppToolbarView) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        AppToolbarView.onMenuItemSelected(toolbar, item)
        return true
    }
}
