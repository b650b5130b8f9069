/*
 * Configures a two-column news entries adapter whose big and medium items follow the channel's
 * layout template. Ad positions and ad items are computed once at construction. The first argument
 * passed to c_2.a is 1 when the list has a title and 0 otherwise.
 */
package app.channel.list

import android.content.Context
import androidx.room.s_2
import app.feed.FeedSource
import app.install.NewsService
import app.navigation2.NewsEventListener
import com.bumptech.glide.c_2
import fragments.CoroutineStarter
import pl.obsalix.news.R
import pl.obsalix.news.list.type.ListItemType
import pl.obsalix.news.list.type.NewsEntriesAdapter

class StandardChannelList(
    context: Context,
    service: NewsService,
    channel: FeedSource,
    newsEventListener: NewsEventListener?,
    entryContext: s_2?
): NewsEntriesAdapter(
    context, service, channel, newsEventListener, entryContext
) {
    private val columns = 2
    private val spacings = c_2.a(if (hasTitle) 1 else 0, 3, 8)
    private val extraItems = CoroutineStarter.defaultAdItems()

    val fullWidth = true

    override fun isBigItem(position: Int) = CoroutineStarter.isBigItem(position, channel.layout.template, hasTitle)

    override fun isMediumItem(position: Int) = with(channel.layout) {
        val offset = if (hasTitle) 1 else 0
        when {
            hasTitle && position == 0 -> false
            // Counts positions from 1 after skipping the title slot. For example, with span 1,
            // index 2 and a title, positions 2 and 3 map to 2 and 3, which fall inside 2..3, so
            // both are medium.
            position - offset + 1 in template.span + 1..template.span + template.index -> true
            else -> false
        }
    }

    /**
     * Any other item type fails fast with UnsupportedOperationException.
     */
    override fun getLayoutResId(type: ListItemType) = when (type) {
        ListItemType.BIG_ITEM -> R.layout.item_long_text_on_photo_news_view
        ListItemType.MEDIUM_ITEM -> R.layout.item_long_tile_news_view
        ListItemType.ITEM -> R.layout.item_tile_news_view
        ListItemType.AD -> R.layout.item_rectangle_ad_view_bottom_margin
        ListItemType.PROGRESS -> R.layout.item_list_progress
        else -> throw UnsupportedOperationException("Please define @LayoutRes for $type")
    }

    override fun getAdPositions() = spacings
    override fun getAdItems() = extraItems
    override fun getSpanCount() = columns
}
