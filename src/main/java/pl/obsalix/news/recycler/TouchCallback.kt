package pl.obsalix.news.recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import pl.obsalix.news.channel.ChannelsAdapter

/**
 * Pairs an ItemTouchHelper callback with the channels adapter: rows are dragged up and down by
 * their handle (the adapter's holder listener starts the drag) and their order in the adapter
 * follows.
 */
class TouchCallback(val adapter: ChannelsAdapter) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        Collections.swap(adapter.items, from.bindingAdapterPosition, to.bindingAdapterPosition)
        adapter.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled() = false
}
