/*
 * Makes a link in HTML text clickable; each click sends its url to the owner item's event listener
 * as an event.
 */
package app.events

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

internal class UrlClickSpan(
    private val owner: HtmlContentItem,
    private val span: URLSpan,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        owner.eventListener.onEvent(UrlInHtmlTextEmbedClickEvent(span.url))
    }
}
