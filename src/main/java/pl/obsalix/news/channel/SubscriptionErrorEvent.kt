package pl.obsalix.news.channel

import app.navigation2.EventWrapper

/**
 * A channel's switch could not be changed (ChannelsFragment shows a toast); nothing in this version
 * raises it.
 */
class SubscriptionErrorEvent : EventWrapper(null, 0)
