/*
 * Immutable value holder grouping a reel item, its service, the fragment stored as event listener,
 * and a video number.
 */
package reel

import app.install.NewsService
import pl.obsalix.news.backend.api.pojo.reels.AReel
import pl.obsalix.news.videoRoll.VideoRollFragment

data class ReelViewConfig(
    val item: AReel,
    val service: NewsService,
    val eventListener: VideoRollFragment,
    val videoNr: Int
)
