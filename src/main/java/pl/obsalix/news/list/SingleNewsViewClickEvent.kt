/*
 * Click event for a single news item, passing its entry context and 0 to EventWrapper.
 */
package pl.obsalix.news.list

import app.navigation2.EventWrapper

data class SingleNewsViewClickEvent(
        val entryContext: NewsEntryContext
) : EventWrapper(entryContext, 0)
