package reel

import app.install.WeatherRepository
import pl.obsalix.news.backend.api.pojo.reels.AReel
import pl.obsalix.news.videoRoll.VideoRollFragment

/**
 * As a data class, equality and hashCode cover all four fields.
 */
data class ReelViewConfig(
    val item: AReel,
    val service: WeatherRepository,
    val eventListener: VideoRollFragment,
    val videoNr: Int
)
