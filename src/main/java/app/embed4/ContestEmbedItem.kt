/*
 * Hands a ContestEmbed and the item's event listener to ContestEmbedView by setting the view's
 * properties directly.
 */
package app.embed4

import android.view.View
import app.embed2.ContestEmbed
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ContestEmbedView

class ContestEmbedItem(val data: ContestEmbed) : ContentItem() {

    companion object {
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    override fun getLayoutResId(): Int = R.layout.item_contest_embed_view

    override fun bindView(view: View) {
        with(view as ContestEmbedView) {
            // Both sides name data, so the right side needs the item label; an unqualified data
            // would read the view's own property.
            this.data = this@ContestEmbedItem.data
            eventListener = this@ContestEmbedItem.eventListener
        }
    }

    override fun getGroupKey(): Int = Companion.viewType
}
