/*
 * A feed item that renders its lead string as HTML into a NewsLeadView's title text and names
 * itself by that lead converted to plain text.
 */
package feed

import android.view.View
import app.events.ContentItem
import app.events.HtmlContentItem
import pl.obsalix.news.R
import pl.obsalix.news.view.component.NewsLeadView

class NewsLeadItem(val lead: String) : HtmlContentItem() {

    override fun getLayoutResId(): Int {
        return R.layout.item_news_content_lead_view
    }

    override fun bindView(view: View) {
        val leadView = view as NewsLeadView
        val textView = leadView.binding.titleText
        setHtmlText(textView, lead, 0)
    }

    override fun getGroupKey(): Int = Companion.viewType

    override fun getName(): String {
        // orEmpty turns a null conversion result into an empty name.
        return (htmlToText(lead)).orEmpty()
    }

    companion object {
        private val viewType: Int = ContentItem.idCounter.incrementAndGet()
    }
}
