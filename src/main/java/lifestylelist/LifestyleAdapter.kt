package lifestylelist

import android.content.Context
import app.channel.list.SpecialChannelList
import app.install.NewsService
import app.navigation2.NewsEventListener
import listmodel.ListViewModel
import pl.obsalix.news.list.type.NewsEntriesAdapter

/** The lifestyle channel's list: the channel list's big-tile variant, in two columns as its loader. */
fun LifestyleAdapter(context: Context, service: NewsService, viewModel: ListViewModel, listener: NewsEventListener): NewsEntriesAdapter =
    SpecialChannelList(context, service, viewModel.channel, listener, null, 0)
