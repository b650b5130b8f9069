/*
 * Groups a news entry with an optional feed source and an optional layout area.
 */
package pl.obsalix.news.list

import app.feed.FeedSource
import layout.Area
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

data class NewsEntryContext(
    val embed: ANewsEntry,
    val channel: FeedSource?,
    val area: Area?,
)
