/*
 * Pairs a feed source with its desktop link to satisfy HasDesktopLink.
 */
package app.model

import app.feed.FeedSource

data class AChannelNews(
        val channel: FeedSource,
        override val linkDesktop: String
) : HasDesktopLink
