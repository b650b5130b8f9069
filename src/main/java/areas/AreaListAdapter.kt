/*
 * Shows area items as rows for AreasOrderFragment. Each row has the group title, a subscription
 * switch, a footer button that takes long-clicks and a click on the whole row. Each AreaViewHolder
 * gets the fragment as its event listener and a check-change callback that leads back to the
 * fragment. Callers set items and editMode and then notify the adapter. A notify that carries a
 * Boolean payload only switches edit mode and does not rebind the whole row.
 */
package areas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.feed.AreaItem
import app.news.handlers.CheckChangedListener
import app.news.handlers.LongClickInvoker
import app.news.handlers.ViewClickDispatcher
import invoker.SwitchingInvoker
import drag.OnDragListener
import pl.obsalix.news.R
import pl.obsalix.news.channel.AreasOrderFragment
import pl.obsalix.news.view.component.AreaItemView
import pl.obsalix.news.view.component.ObsalixTextView

class AreaListAdapter(
    val fragment: AreasOrderFragment,
    val onDragListener: OnDragListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows read this list by position, so replacing it without notifying the adapter leaves stale
     * rows on screen.
     */
    var items: List<AreaItem> = emptyList()

    /**
     * A full bind applies this to every row. A partial bind uses the Boolean payload instead.
     */
    var editMode = false

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_channel_view, parent, false)
        return AreaViewHolder(view, fragment, onDragListener, this::onAreaCheckChanged)
    }

    private fun onAreaCheckChanged(item: AreaItem): Boolean = fragment.onAreaCheckChanged(item)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as AreaViewHolder
        // A Boolean payload only toggles the edit mode of the row
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            val areaItemView = holder.itemView as AreaItemView
            areaItemView.setEditMode(payloads[0] as Boolean)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = rawHolder as AreaViewHolder
        val item = items[position]
        val itemView = holder.itemView as AreaItemView
        val eventListener = holder.eventListener
        // The footer's long-click is routed through this invoker, built from the holder and 6.
        val onDragListener = SwitchingInvoker(holder, 6)
        val onCheckChanged = holder.onCheckChanged

        with(itemView.binding) {
            (empty as ObsalixTextView).text = item.area.groupTitle

            (contentFrame as SwitchCompat).apply {
                isChecked = item.subscribed
                (footer as AppCompatImageButton).setOnLongClickListener(LongClickInvoker(onDragListener))
                // The switch's click, not its checked-state change, calls the fragment callback
                // with this row's item.
                setOnClickListener(CheckChangedListener(itemView.binding, onCheckChanged, item))
            }

            itemView.setOnClickListener(ViewClickDispatcher(0, eventListener, item))
        }

        // Applied last, so a recycled row always takes on the adapter-wide edit mode when it is
        // bound again.
        itemView.setEditMode(editMode)
    }
}
