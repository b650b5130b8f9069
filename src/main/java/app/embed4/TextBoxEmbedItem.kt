/*
 * Renders a text box embed's HTML into the content field of a TextBoxEmbedView through
 * setHtmlText.
 */
package app.embed4

import android.view.View
import app.embed2.TextBoxEmbed
import app.events.HtmlContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.TextBoxEmbedView

class TextBoxEmbedItem(private val textBoxData: TextBoxEmbed) : HtmlContentItem() {
    private val layoutId: Int = R.layout.item_text_box_embed_view

    override fun bindView(view: View) {
        val cvView = view as TextBoxEmbedView
        setHtmlText(cvView.binding.content, textBoxData.text, 0)
    }

    /**
     * Uses the same source text as bindView, so the item's name follows the text it shows.
     */
    override fun getName(): String = htmlToText(textBoxData.text)

    override fun getGroupKey(): Int = TYPE_ID
    override fun getLayoutResId(): Int = layoutId

    companion object {
        val TYPE_ID: Int = idCounter.incrementAndGet()
    }
}
