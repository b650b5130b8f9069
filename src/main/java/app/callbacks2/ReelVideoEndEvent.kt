/*
 * Carries the reel whose video ended as an event, handing it and 0 to EventWrapper.
 */
package app.callbacks2

import app.navigation2.EventWrapper
import pl.obsalix.news.backend.api.pojo.reels.AReel

data class ReelVideoEndEvent(val reel: AReel) : EventWrapper(reel, 0)
