/*
 * Data class holding a URL string, also passed to EventWrapper with 0.
 */
package app.events

import app.navigation2.EventWrapper

data class UrlInHtmlTextEmbedClickEvent(val url: String) : EventWrapper(url, 0)
