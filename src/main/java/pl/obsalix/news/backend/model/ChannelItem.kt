package pl.obsalix.news.backend.model

import app.feed.FeedSource

/**
 * One row of the channels list: a channel of the app and whether the user keeps it switched on.
 */
data class ChannelItem(val channel: FeedSource, var enabled: Boolean)
