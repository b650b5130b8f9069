/*
 * Decides for a DiffUtil list whether two entries are one item and whether their contents changed,
 * casting both to reel items or news entries.
 */
package app.callbacks2

import androidx.recyclerview.widget.DiffUtil
import app.reels.ReelItem
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

// type 0 compares reel items, any other value compares news entries
class ItemDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(prev: Any, next: Any): Boolean =
        when (type) {
            0 -> (prev as ReelItem) == (next as ReelItem)
            else -> (prev as ANewsEntry) == (next as ANewsEntry)
        }

    /**
     * Identity uses only id or stableId, so an edited entry keeps its row and is then compared by
     * equals.
     */
    override fun areItemsTheSame(prev: Any, next: Any): Boolean =
        when (type) {
            0 -> (prev as ReelItem).id == (next as ReelItem).id
            else -> (prev as ANewsEntry).stableId == (next as ANewsEntry).stableId
        }
}
