/*
 * Renders a HeaderEmbed's HTML text into the header view's title and gives the same text,
 * converted to plain text, as the item's name.
 */
package app.embed4

import android.view.View
import app.embed2.HeaderEmbed
import app.events.ContentItem
import app.events.HtmlContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.NewsEmbedHeaderView

class NewsEmbedHeaderItem(val data: HeaderEmbed) : HtmlContentItem() {

    companion object {
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    override fun getLayoutResId(): Int = R.layout.item_header_embed_view

    override fun getName(): String = HtmlContentItem.htmlToText(data.text)

    override fun getGroupKey() = viewType

    override fun bindView(view: View) {
        // Passes 0 as the index argument, whereas NewsUlOlItem passes each entry's position in
        // that slot.
        setHtmlText((view as NewsEmbedHeaderView).binding.titleText, data.text, 0)
    }
}
