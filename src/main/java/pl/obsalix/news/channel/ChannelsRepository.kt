package pl.obsalix.news.channel

import app.install.NewsService
import pl.obsalix.news.backend.db.channel.DChannel
import pl.obsalix.news.backend.model.ChannelItem

/** The channels list's store, as ChannelsFragment and ChannelsAdapter reach it. */
val repository = ChannelsRepository()

/**
 * The app's channels with the user's switches and order, kept in the database as DChannel rows in
 * their order. A channel without a row follows the saved ones, switched on.
 */
class ChannelsRepository {

    private val box
        get() = NewsService.db.store!!.boxFor(DChannel::class.java)

    fun allItems(): MutableList<ChannelItem> {
        val saved = box.all
        return NewsService.instance.memoryDb.channels
            .map { channel -> ChannelItem(channel, saved.find { it.channelId == channel.sourceId }?.enabled ?: true) }
            .sortedBy { item -> saved.indexOfFirst { it.channelId == item.channel.sourceId }.let { if (it < 0) saved.size else it } }
            .toMutableList()
    }

    fun subscribedItems(): MutableList<ChannelItem> = allItems().filter { it.enabled }.toMutableList()

    /** Saves the items in their order, followed by the other channels in their saved order. */
    fun saveChannels(items: List<ChannelItem>) {
        val others = allItems().filter { other -> items.none { it.channel.sourceId == other.channel.sourceId } }
        val rows = (items + others).map { DChannel(0L, it.channel.sourceId, it.enabled) }
        NewsService.db.runInTransaction {
            box.removeAll()
            box.put(rows)
        }
    }
}
