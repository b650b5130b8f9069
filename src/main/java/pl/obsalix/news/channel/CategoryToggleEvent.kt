package pl.obsalix.news.channel

import app.navigation2.EventWrapper
import pl.obsalix.news.backend.model.ChannelItem

/**
 * Carries the channel row whose switch was tapped, passing 0 to EventWrapper.
 */
data class CategoryToggleEvent(val item: ChannelItem) : EventWrapper(item, 0)
