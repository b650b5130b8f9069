/*
 * Event holding a clicked area item, passed to EventWrapper with 0.
 */
package areas

import app.feed.AreaItem
import app.navigation2.EventWrapper

data class AreaClickEvent(val item: AreaItem) : EventWrapper(item, 0)
