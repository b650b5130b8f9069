/*
 * Wraps a PhotoEmbed for PhotoEmbedView, which receives only the embed. ClickablePhotoEmbedItem
 * wraps the same type but also passes its event listener.
 */
package app.embed4

import android.view.View
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed
import pl.obsalix.news.view.component.PhotoEmbedView

class PhotoEmbedItem(val data: PhotoEmbed) : ContentItem() {

    companion object {
        /**
         * Drawn separately from the clickable photo item's value, with each class taking its own
         * counter increment.
         */
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    override fun getLayoutResId(): Int = R.layout.item_photo_embed_view

    override fun bindView(view: View) {
        (view as PhotoEmbedView).setData(data)
    }

    override fun getGroupKey(): Int = Companion.viewType
}
