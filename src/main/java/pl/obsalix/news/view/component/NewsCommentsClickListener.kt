package pl.obsalix.news.view.component

import android.view.View
import app.events.UrlInHtmlTextEmbedClickEvent

/**
 * Opens the article's comments page: its address goes to the screen like a link clicked in the
 * article. Comments without an address open nothing.
 */
class NewsCommentsClickListener(val view: NewsCommentsView) : View.OnClickListener {
    override fun onClick(clicked: View?) {
        val url = view.data.urlShow
        if (!url.isNullOrBlank()) {
            view.eventListener.onEvent(UrlInHtmlTextEmbedClickEvent(url))
        }
    }
}
