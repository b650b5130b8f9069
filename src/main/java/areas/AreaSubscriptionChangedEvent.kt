/*
 * Holds an area item whose subscription changed, passed with 0.
 */
package areas

import app.feed.AreaItem
import app.navigation2.EventWrapper

data class AreaSubscriptionChangedEvent(val item: AreaItem) : EventWrapper(item, 0)
