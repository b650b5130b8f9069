/*
 * Holds one area row together with the fragment, the drag listener and the check-change callback.
 * The adapter's bind step connects these to the row's views.
 */
package areas

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.AreaItem
import app.navigation2.NewsEventListener
import drag.OnDragListener
import pl.obsalix.news.channel.AreasOrderFragment

class AreaViewHolder(
    view: View,
    eventListener: AreasOrderFragment,
    val onDragListener: OnDragListener,
    val onCheckChanged: (AreaItem) -> Boolean
) :
    RecyclerView.ViewHolder(view) {
    val eventListener: NewsEventListener = eventListener
}
