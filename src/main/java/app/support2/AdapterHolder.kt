package app.support2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import areas.AreaListAdapter
import java.util.Collections

/**
 * Pairs an ItemTouchHelper callback with its adapter (the AreaListAdapter here, the channels list's
 * in TouchCallback): rows are dragged up and down by their handle (the adapter's OnDragListener
 * starts the drag) and their order in the adapter's items follows.
 */
open class AdapterHolder(private val items: () -> List<*>, private val adapter: RecyclerView.Adapter<*>) : ItemTouchHelper.Callback() {

    constructor(adapter: AreaListAdapter) : this({ adapter.items }, adapter)

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(recyclerView: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        Collections.swap(items(), from.bindingAdapterPosition, to.bindingAdapterPosition)
        adapter.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled() = false
}
