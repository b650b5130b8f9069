/*
 * Sizes grid cells by rewriting each MarginAware child's margins and padding when RecyclerView
 * asks for item offsets, instead of filling outRect. The child's span index and the
 * GridLayoutManager's span count choose the horizontal padding and outer margins. The inset fields
 * set top and bottom padding. Children that are not MarginAware are left untouched.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    val spacing: Int,
    val leadingInset: Int?,
    val trailingInset: Int?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The casts below throw ClassCastException unless the layout manager is a
        // GridLayoutManager and the child carries its LayoutParams.
        if (view is MarginAware) {
            val column =
                (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            val columnCount: Int =
                (parent.layoutManager as GridLayoutManager).spanCount
            val lastItem: Int =
                (parent.layoutManager as GridLayoutManager).itemCount
            val lastItemPosition: Int =
                (view.layoutParams as GridLayoutManager.LayoutParams).viewAdapterPosition
            // True for items in the last row
            val isLeading: Boolean = lastItem - columnCount <= lastItemPosition && lastItemPosition < lastItem
            // Bottom padding is only kept for margin-enabled views or the last row
            val marginEnabled = view.acceptsExtraMargin() || isLeading
            val startSpacing: Int
            val endSpacing: Int
            val startMargin: Int
            val endMargin: Int
            val leading = leadingInset
            val trailing = trailingInset
            // Branch order matters, because with one column, column 0 would also match the next
            // case. Example with spacing 24 and 3 columns: column 0 gets padding 12/8 and start
            // margin 12, the middle column 16/16, and the last 8/12 with end margin 12. Integer
            // division truncates, so spacing 25 gives 12 and 8.
            when {
                columnCount == 1 -> {
                    startSpacing = spacing
                    endSpacing = spacing
                    startMargin = 0
                    endMargin = 0
                }

                column == 0 -> {
                    startSpacing = spacing / 2
                    endSpacing = spacing / columnCount
                    startMargin = spacing / 2
                    endMargin = 0
                }

                column == columnCount - 1 -> {
                    startSpacing = spacing / columnCount
                    endSpacing = spacing / 2
                    startMargin = 0
                    endMargin = spacing / 2
                }

                else -> {
                    startSpacing = 2 * spacing / columnCount
                    endSpacing = startSpacing
                    startMargin = 0
                    endMargin = 0
                }
            }
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                startMargin,
                0,
                endMargin,
                0
            )
            view.layoutParams = params
            // A null inset keeps the view's current padding, and bottom padding drops to 0 when
            // marginEnabled is false.
            view.setPadding(
                startSpacing,
                leading ?: view.paddingTop,
                endSpacing,
                if (marginEnabled) trailing ?: view.paddingBottom else 0
            )
        }
    }
}
