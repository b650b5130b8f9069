/*
 * Binds a PhotoEmbed into ClickablePhotoEmbedView, passing it through both setData and the embed
 * property, and hands over the item's event listener.
 */
package app.embed4

import android.view.View
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import pl.obsalix.news.view.component.ClickablePhotoEmbedView

class ClickablePhotoEmbedItem(val data: PhotoEmbed) : ContentItem() {

    companion object {
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    override fun getLayoutResId(): Int = R.layout.item_clickable_photo_embed_view

    override fun bindView(view: View) {
        with(view as ClickablePhotoEmbedView) {
            setData(data)
            embed = data
            // The label is needed because inside with, a bare eventListener would resolve to the
            // view's own property and assign it to itself.
            eventListener = this@ClickablePhotoEmbedItem.eventListener
        }
    }

    override fun getGroupKey(): Int = Companion.viewType
}
