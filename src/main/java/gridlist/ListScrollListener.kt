package gridlist

import androidx.recyclerview.widget.RecyclerView

/**
 * The scroll listener of the Latest (kind 0) and Weekly (kind 1) grids. The first commit names it
 * only by these two calls and nothing in the tree tells what it did on a scroll, so it adds no
 * behaviour of its own (see README).
 */
class ListScrollListener(val kind: Int) : RecyclerView.OnScrollListener()
