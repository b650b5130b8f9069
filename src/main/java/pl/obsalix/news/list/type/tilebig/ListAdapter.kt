package pl.obsalix.news.list.type.tilebig

import android.content.Context
import app.channel.list.SpecialChannelList
import app.install.NewsService
import pl.obsalix.news.list.base.ListFragment
import pl.obsalix.news.list.type.NewsEntriesAdapter

/** The tile-big channel's list: the channel list's big-tile variant, in two columns. */
fun ListAdapter(context: Context, service: NewsService, fragment: ListFragment): NewsEntriesAdapter =
    SpecialChannelList(context, service, fragment.channel, fragment, null, 0)
