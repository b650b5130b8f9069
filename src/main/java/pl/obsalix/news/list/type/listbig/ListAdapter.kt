package pl.obsalix.news.list.type.listbig

import android.content.Context
import app.channel.list.SpecialChannelList
import app.install.NewsService
import pl.obsalix.news.list.base.ListFragment
import pl.obsalix.news.list.type.NewsEntriesAdapter

/** The list-big channel's list: the channel list's one-column big-row variant. */
fun ListAdapter(context: Context, service: NewsService, fragment: ListFragment): NewsEntriesAdapter =
    SpecialChannelList(context, service, fragment.channel, fragment, null, 2)
