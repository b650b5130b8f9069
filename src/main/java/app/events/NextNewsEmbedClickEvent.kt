/*
 * Wraps a chosen next news entry in an event, passing it and 0 to EventWrapper.
 */
package app.events

import app.navigation2.EventWrapper
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

data class NextNewsEmbedClickEvent(val news: ANewsEntry) : EventWrapper(news, 0)
