/*
 * Configures a news entries adapter whose column count, ad placement, big-item rule and item
 * layouts are chosen by an integer variant fixed at construction. The base NewsEntriesAdapter asks
 * for these through the overridden methods. The column count, ad positions and ad items are
 * computed once from variant and hasTitle when the object is built, and are returned unchanged
 * after that. Variants 0 and 1 share tile layouts, while every other variant uses list rows and an
 * ad layout without the bottom margin.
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

class SpecialChannelList(
    context: Context,
    service: NewsService,
    channel: FeedSource,
    newsEventListener: NewsEventListener?,
    entryContext: s_2?,
    private val variant: Int,
) : NewsEntriesAdapter(
    context, service, channel, newsEventListener, entryContext
) {

    /**
     * Variant 2 gives a single column; 0, 1 and any other value give two.
     */
    private val columns = when (variant) {
        1 -> 2
        2 -> 1
        else -> 2
    }

    /**
     * The first argument is 1 when the list has a title and 0 otherwise; variants 1 and 2 pass 4
     * and 9, while every other variant passes 3 and 7.
     */
    private val spacings = when (variant) {
        1 -> c_2.a(if (hasTitle) 1 else 0, 4, 9)
        2 -> c_2.a(if (hasTitle) 1 else 0, 4, 9)
        else -> c_2.a(if (hasTitle) 1 else 0, 3, 7)
    }

    private val extraItems = when (variant) {
        1 -> CoroutineStarter.defaultAdItems()
        2 -> CoroutineStarter.defaultAdItems()
        else -> CoroutineStarter.defaultAdItems()
    }

    override fun isBigItem(position: Int) = when (variant) {
        // With no title every position is big; with a title only position 0 is excluded, and every
        // later position is big.
        0 -> when {
            !hasTitle -> true
            position == 0 -> false
            else -> true
        }

        1 -> CoroutineStarter.isBigItem(position, channel.layout.template, hasTitle)
        else -> CoroutineStarter.isBigItem(position, channel.layout.template, hasTitle)
    }


    override fun getLayoutResId(type: ListItemType) = when (variant) {
        0 -> when (type) {
            ListItemType.BIG_ITEM -> R.layout.item_text_on_photo_news_view
            ListItemType.ITEM -> R.layout.item_tile_news_view
            ListItemType.AD -> R.layout.item_rectangle_ad_view_bottom_margin
            ListItemType.PROGRESS -> R.layout.item_list_progress
            else -> throw UnsupportedOperationException("Please define @LayoutRes for $type")
        }

        1 -> when (type) {
            ListItemType.BIG_ITEM -> R.layout.item_text_on_photo_news_view
            ListItemType.ITEM -> R.layout.item_tile_news_view
            ListItemType.AD -> R.layout.item_rectangle_ad_view_bottom_margin
            ListItemType.PROGRESS -> R.layout.item_list_progress
            else -> throw UnsupportedOperationException("Please define @LayoutRes for $type")
        }

        else -> when (type) {
            ListItemType.BIG_ITEM -> R.layout.item_text_on_photo_news_view
            ListItemType.ITEM -> R.layout.item_list_news_view
            ListItemType.AD -> R.layout.item_rectangle_ad_view
            ListItemType.PROGRESS -> R.layout.item_list_progress
            else -> throw UnsupportedOperationException("Please define @LayoutRes for $type")
        }
    }


    override fun getAdPositions() = when (variant) {
        0 -> spacings
        1 -> spacings
        else -> spacings
    }

    override fun getAdItems() = when (variant) {
        0 -> extraItems
        1 -> extraItems
        else -> extraItems
    }

    override fun getSpanCount() = when (variant) {
        0 -> columns
        1 -> columns
        else -> columns
    }
}
