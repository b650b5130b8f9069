/*
 * Wraps an ArticleListEmbed as a content item whose ArticleListEmbedView receives the embed and
 * the item's event listener on binding.
 */
package app.embed4

import android.view.View
import app.embed2.ArticleListEmbed
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ArticleListEmbedView

class ArticleListEmbedItem(val data: ArticleListEmbed) : ContentItem() {

    companion object {
        /**
         * One value per class, drawn from the counter that all ContentItem subclasses share.
         */
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    override fun getLayoutResId(): Int = R.layout.item_article_list_embed_view

    override fun bindView(view: View) {
        (view as ArticleListEmbedView).bind(data, eventListener)
    }

    override fun getGroupKey(): Int = Companion.viewType
}
