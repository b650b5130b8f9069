/*
 * Renders a plain text embed: the HTML from TextEmbed goes through setHtmlText into the titleText
 * field of a NewsTextView. getName returns htmlToText of the same text, so the name and the shown
 * text come from one source.
 */
package app.embed4

import android.view.View
import app.embed2.TextEmbed
import app.events.HtmlContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.NewsTextView

class TextEmbedItem(private val textData: TextEmbed) : HtmlContentItem() {
    private val layoutId: Int = R.layout.item_text_embed_view

    override fun bindView(view: View) {
        val cvView = view as NewsTextView
        setHtmlText(cvView.binding.titleText, textData.text, 0)
    }

    override fun getName(): String = htmlToText(textData.text)

    override fun getGroupKey(): Int = TYPE_ID
    override fun getLayoutResId() : Int = layoutId

    companion object {
        val TYPE_ID: Int = idCounter.incrementAndGet()
    }
}
