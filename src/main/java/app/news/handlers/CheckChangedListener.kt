package app.news.handlers

import android.view.View
import android.widget.CompoundButton
import app.feed.AreaItem

/**
 * The switch of an area row (areas order): a tap hands the row to onCheckChanged, then the switch
 * shows whether the area is on now.
 */
class CheckChangedListener(
    private val binding: Any,
    private val onCheckChanged: (AreaItem) -> Boolean,
    private val item: AreaItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        onCheckChanged(item)
        (view as? CompoundButton)?.isChecked = item.subscribed
    }
}
