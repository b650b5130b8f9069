/*
 * Event bus payload naming the channel whose label was tapped; ListPagerFragment switches to that
 * channel.
 */
package pl.obsalix.news.list

data class ChannelLabelClickBusEvent(
        val channelId: String
)
