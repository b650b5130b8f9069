/*
 * Pairs an optional news entry with a flag that marks it as an ad.
 */
package app.news.handlers

import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

data class RecommendedItem(
    val news: ANewsEntry?,
    val isAd: Boolean
)
