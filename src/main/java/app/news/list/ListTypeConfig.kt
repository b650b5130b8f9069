/*
 * Configures a news entries adapter for either the latest or the weekly list, depending on which
 * constructor runs. Each constructor fixes mode and the flags. The overrides read them to choose
 * tile layouts, header, footer, promo and divider behaviour, ad positions and ad items. With the
 * values set here every flag is true, so the modes differ only in which hooks return a flag and
 * which defer to NewsEntriesAdapter.
 */
package app.news.list

import android.content.Context
import androidx.room.s_2
import app.feed.FeedSource as ChannelFeed
import app.feed.FeedSource
import app.install.NewsService
import com.google.common.util.concurrent.j0
import pl.obsalix.news.R
import pl.obsalix.news.list.type.ListItemType
import pl.obsalix.news.list.type.NewsEntriesAdapter
import pl.obsalix.news.list.type.latest.LatestFragment
import pl.obsalix.news.list.type.weekly.WeeklyFragment

class ListTypeConfig: NewsEntriesAdapter {

    // 0 for the latest list, 1 for the weekly list
    private val mode: Int
    private val spanCount: Int
    private val items: List<Int>
    private val sortTypes: List<Any>
    private val showAds: Boolean
    private val showProgress2: Boolean
    private val showHeader: Boolean

    constructor(
        context: Context,
        repository: NewsService,
        feed: ChannelFeed,
        fragment: LatestFragment,
        holder: s_2
    ) : super(context, repository, feed, fragment, holder) {
        mode = 0
        spanCount = 1
        // The latest list reports ad positions 4 and 8 and two ad items, while the weekly list
        // reports none.
        items = listOf(4, 8)
        sortTypes = listOf(j0.c, j0.d)
        showAds = true
        showProgress2 = true
        showHeader = true
    }

    constructor(
        context: Context,
        repository: NewsService,
        feed: FeedSource,
        fragment: WeeklyFragment,
        holder: s_2
    ) : super(context, repository, feed, fragment, holder) {
        mode = 1
        spanCount = 1
        items = emptyList<Int>()
        // sortTypes reuses the same empty list as items, so getAdItems and getAdPositions both
        // return that one instance.
        sortTypes = items
        showAds = true
        showProgress2 = true
        showHeader = true
    }

    /**
     * Ad and progress rows share layouts in both modes; only the news tile layout differs between
     * latest and weekly.
     */
    override fun getLayoutResId(itemType: ListItemType) = when(mode) {
        0 -> when(itemType) {
            ListItemType.AD -> R.layout.item_rectangle_ad_view_bottom_margin
            ListItemType.PROGRESS -> R.layout.item_list_progress
            else -> R.layout.item_latest_tile_news_view
        }
        else -> when(itemType) {
            ListItemType.AD -> R.layout.item_rectangle_ad_view_bottom_margin
            ListItemType.PROGRESS -> R.layout.item_list_progress
            else -> R.layout.item_weekly_tile_news_view
        }
    }

    /**
     * Both branches give true with either constructor; mode only decides which flag is read.
     */
    override fun hasHeaderView() = when(mode) {
        0 -> showAds
        else -> showProgress2
    }

    override fun hasFooterView() = when(mode) {
        0 -> showProgress2
        else -> super.hasFooterView()
    }

    override fun hasPromoView() = when(mode) {
        1 -> showAds
        else -> super.hasPromoView()
    }

    override fun usesChannelDividerColor() = when(mode) {
        1 -> showHeader
        else -> super.usesChannelDividerColor()
    }

    override fun usesServiceDividerColor() = when(mode) {
        0 -> showHeader
        else -> super.usesServiceDividerColor()
    }

    override fun getAdPositions() = items
    override fun getAdItems() = sortTypes
    override fun getSpanCount() = spanCount
}
