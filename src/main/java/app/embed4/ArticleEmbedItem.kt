/*
 * Wraps an ArticleEmbed as a list content item and binds it, together with the item's event
 * listener, into an ArticleEmbedView.
 */
package app.embed4

import android.view.View
import app.embed2.ArticleEmbed
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ArticleEmbedView

class ArticleEmbedItem(val data: ArticleEmbed) : ContentItem() {

    companion object {
        /**
         * Taken once per class from the shared counter, and getGroupKey returns it for every
         * instance.
         */
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    override fun getLayoutResId(): Int = R.layout.item_article_embed_view

    override fun bindView(view: View) {
        (view as ArticleEmbedView).bind(data, eventListener)
    }

    override fun getGroupKey(): Int = Companion.viewType
}
