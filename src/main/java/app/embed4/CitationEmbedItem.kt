/*
 * Shows a CitationEmbed in CitationEmbedView and gives it a name that frames the quote text with
 * fixed phrases.
 */
package app.embed4

import android.view.View
import app.embed2.CitationEmbed
import app.events.ContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.CitationEmbedView

class CitationEmbedItem(val data: CitationEmbed) : ContentItem() {

    companion object {
        @JvmField
        val viewType = ContentItem.viewTypeCounter.incrementAndGet()
    }

    /**
     * The text is inserted raw, with no HTML conversion, so text "abc" gives "Cytat. abc. Koniec
     * cytatu."
     */
    override fun getName(): String = "Cytat. ${data.text}. Koniec cytatu."

    override fun getLayoutResId(): Int = R.layout.item_citation_embed_view

    override fun bindView(view: View) {
        (view as CitationEmbedView).setData(data)
    }

    override fun getGroupKey(): Int = Companion.viewType
}
