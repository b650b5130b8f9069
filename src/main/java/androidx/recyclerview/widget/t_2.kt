package androidx.recyclerview.widget

import app.scroll.ChannelNewsView

/**
 * The scroll listener of a channel page's list (kind 1): each scroll goes on to the page's
 * onScrollListener as the list's offset and the change.
 */
class t_2(private val view: ChannelNewsView, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        view.onScrollListener?.onScrolled(recyclerView.computeVerticalScrollOffset(), dy)
    }
}
