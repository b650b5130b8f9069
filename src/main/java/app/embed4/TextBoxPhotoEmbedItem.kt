/*
 * Shows a text box with a photo: bindView writes the HTML text into the view's text field through
 * setHtmlText, then hands the whole TextBoxPhotoEmbed to the view's setData. getName returns
 * htmlToText of that same text, so the item's name follows what it shows.
 */
package app.embed4

import android.view.View
import app.embed2.TextBoxPhotoEmbed
import app.events.HtmlContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.ObsalixTextView
import pl.obsalix.news.view.component.TextBoxPhotoEmbedView

class TextBoxPhotoEmbedItem(private val textBoxPhotoData: TextBoxPhotoEmbed) : HtmlContentItem() {
    private val layoutId: Int = R.layout.item_text_box_photo_embed_view

    override fun bindView(view: View) {
        val cvView = view as TextBoxPhotoEmbedView
        val content: ObsalixTextView = cvView.binding.text
        setHtmlText(content, textBoxPhotoData.text, 0)
        cvView.setData(textBoxPhotoData)
    }

    override fun getName(): String = htmlToText(textBoxPhotoData.text)

    override fun getGroupKey(): Int = TYPE_ID
    override fun getLayoutResId(): Int = layoutId

    companion object {
        val TYPE_ID: Int = idCounter.incrementAndGet()
    }
}
