package v1

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A recycler adapter over a paged list (androidx's PagedListAdapter, by the shrinker's names):
 * the differ s holds the list, u(position) is an item, t() the current list, and v is told the
 * load states of the current list.
 */
abstract class r<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : RecyclerView.Adapter<VH>() {

    @JvmField
    val s = Differ(this, diffCallback)

    val differ: Differ<T>
        get() = s

    init {
        s.addLoadStateListener { type, state ->
            v(type.toV1(), state.toV1(), (state as? androidx.paging.LoadState.Error)?.error)
        }
    }

    /** The item at position; reading it near the end loads the next page. */
    fun u(position: Int): T? = s.getItem(position)

    /** The current list. */
    fun t(): PagedList<T>? = s.currentList

    override fun getItemCount(): Int = s.a()

    open fun v(type: LoadType, state: LoadState, error: Throwable?) {}

    class Differ<T : Any>(adapter: RecyclerView.Adapter<*>, diffCallback: DiffUtil.ItemCallback<T>) :
        AsyncPagedListDiffer<T>(adapter, diffCallback) {

        /** The number of items. */
        fun a(): Int = itemCount

        /** Shows list (a paged list of T), then runs callback once it is shown. */
        @Suppress("UNCHECKED_CAST")
        fun c(list: PagedList<*>?, callback: Runnable?) = submitList(list as PagedList<T>?, callback)
    }
}
