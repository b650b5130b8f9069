/*
 * Pairs a NewsListAdapter view type (0, 1 or 2) with an optional news entry.
 */
package app.news

import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

data class ListItem(val type: Int, val data: ANewsEntry?)
