/*
 * Holds an area item whose subscription failed, passed with 0.
 */
package areas

import app.feed.AreaItem
import app.navigation2.EventWrapper

data class AreaSubscriptionError(val item: AreaItem) : EventWrapper(item, 0)
