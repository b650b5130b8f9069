package drag

import androidx.recyclerview.widget.RecyclerView

/**
 * Starts dragging a row of a reorderable list, from its drag handle.
 */
fun interface OnDragListener {
    fun onStartDrag(holder: RecyclerView.ViewHolder)
}
