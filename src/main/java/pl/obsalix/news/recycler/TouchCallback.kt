package pl.obsalix.news.recycler

import app.support2.AdapterHolder
import pl.obsalix.news.channel.ChannelsAdapter

/** The channels list's drag callback: the areas list's (AdapterHolder) over the channels adapter. */
class TouchCallback(adapter: ChannelsAdapter) : AdapterHolder({ adapter.items }, adapter)
