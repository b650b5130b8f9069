/*
 * Pairs an optional reel with an ad flag. When the reel or its id is null, id becomes "ad_N",
 * where N comes from a process-wide counter that starts at 1.
 */
package app.reels

import pl.obsalix.news.backend.api.pojo.reels.AReel
import java.util.concurrent.atomic.AtomicInteger

data class ReelItem(
    val reel: AReel?,
    val isAdItem: Boolean,
) {
    val id: String = reel?.id ?: "ad_${idCounter.incrementAndGet()}"

    companion object {
        private val idCounter = AtomicInteger()
    }
}
