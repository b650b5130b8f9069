/*
 * Feeds a RecyclerView with news rows from newsItems, choosing for each position a HomeSectionType
 * kind and, from that kind and variant, a layout and one of three view holders. getItemType
 * decides every row's kind: getItemViewType passes its ordinal to onCreateViewHolder, and
 * onBindViewHolder calls it again on neighbouring rows to set margins, dividers and active state.
 * Callers assign newsItems, and as needed the counts, section and weatherData, before the list
 * binds. Holders reach back to this adapter through their binding.
 */
package newslist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.theme.ColorParser
import com.google.android.gms.internal.ads.yk
import app.news.handlers.NewsEntryView
import app.navigation2.NewsEventListener
import app.grid.MarginAware
import layout.Area
import layout.SectionType
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.type.home.HomeAdditionalSpaceViewHolder
import pl.obsalix.news.list.type.home.HomeAreaViewHolder
import pl.obsalix.news.list.type.home.HomeMoreAreasViewHolder
import pl.obsalix.news.list.type.home.weather.WeatherView
import pl.obsalix.news.view.component.listitem.WebNewsView
import sectiontype.HomeSectionType
import util.WebViewHelper
import extensions.setTopMargin
import app.install.NewsService

// Base constructor; the marker only keeps it apart from the variant constructor.
class NewsListAdapter(context: Context, val eventListener: NewsEventListener, marker: Byte) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before the RecyclerView first calls getItemCount, or the lateinit read throws;
     * every position indexes straight into this list.
     */
    lateinit var newsItems: List<ANewsEntry>
    /**
     * While null, no weather row is injected, and WEB rows hide their divider.
     */
    var section: Area? = null
    /**
     * Read only when the WEATHER row binds; while null that row is left unbound.
     */
    var weatherData: NewsService? = null

    /**
     * The first bigItemCount positions are BIG_ITEM rows and the next mediumItemCount are
     * MEDIUM_ITEM; e.g. 2 and 3 give positions 0–1 big, 2–4 medium, 5 onward ITEM.
     */
    var bigItemCount = 0
    var mediumItemCount = 0

    /**
     * Read in onCreateViewHolder, so changing it affects only holders created afterwards.
     */
    var variant = 0
    /**
     * Sets the look-back window for the big-item margin and the size of the tail treated as last
     * area; WEB rows appear only while it is 1.
     */
    @JvmField var leadingCount = 0

    /**
     * Leaves leadingCount at 0 and skips init, so no WEB rows, no last-area rows and no stable
     * ids.
     */
    constructor(context: Context, eventListener: NewsEventListener, variant: Int) : this(context, eventListener, 0.toByte()) {
        this.variant = variant
    }

    /**
     * The default list gets the first layout set, a one-row window and stable ids.
     */
    constructor(context: Context, eventListener: NewsEventListener) : this(context, eventListener, 0.toByte()) {
        variant = 0
        leadingCount = 1
        init()
    }

    override fun getItemCount() =
        newsItems.size

    override fun getItemId(position: Int) =
        newsItems[position].stableId

    /**
     * onCreateViewHolder maps the ordinal back through HomeSectionType.entries, so both sides rely
     * on the same enum order.
     */
    override fun getItemViewType(position: Int) =
        getItemType(position).ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = section
        if (holder is HomeAreaViewHolder) {
            val entry = newsItems[position]

            var isAfterBigItem = false
            // With the default count of 1, position 3 checks only position 2; a count of 0 gives
            // an empty range, and negative indexes near the top are skipped.
            for (i in (position - getLeadingCount()) until position) {
                if (i >= 0 && getItemType(i) === HomeSectionType.BIG_ITEM) {
                    isAfterBigItem = true
                    break
                }
            }

            val itemView = holder.itemView
            // Layouts may wrap the entry view; first() throws if no NewsEntryView child exists.
            val entryView = if (itemView is NewsEntryView) itemView else (itemView as ViewGroup).children.filterIsInstance<NewsEntryView>().first()
            val adapter = holder.binding
            if (entryView is MarginAware) entryView.setExtraTopMargin(isAfterBigItem)

            // True only for the last getLeadingCount() rows; with 10 items and a count of 1 only
            // position 9 qualifies, and with 0 none does.
            val isInLastArea = position < adapter.getItemCount() && adapter.getItemCount() - adapter.getLeadingCount() <= position
            // The first row drops its top margin when getItemType places the weather row at
            // position 1.
            val weatherTop = position == 0 && section?.injectItem === SectionType.WEATHER
            // The size check keeps getItemType from indexing past the end on the final row.
            val nextIsWeb = position + 1 < adapter.newsItems.size && adapter.getItemType(position + 1) === HomeSectionType.WEB

            if (nextIsWeb) entryView.reset()
            if (weatherTop) entryView.setTopMargin(0)

            entryView.onVisibilityChanged(!isInLastArea)
            // A row goes inactive in the last area, or just before a WEB row in a special-template
            // section.
            entryView.onActiveChanged(!(isInLastArea || nextIsWeb && section != null && section.isSpecialTemplate()))
            if (section != null) entryView.setBottomSeparatorColor(section.getPaddingEnd(entryView.context))

            entryView.bind(entry, eventListener, area = section)

            // The entry's own tile colour wins over the section colour; with neither, the divider
            // colour is not touched.
            val dynamicDividerColor = if (entry.getColorHighlightTile() != null) ColorParser.parseColor(entry.getColorHighlightTile()) else null
            if (dynamicDividerColor != null) entryView.setDividerColor(dynamicDividerColor.toInt())
            else if (section != null) {
                val dividerColor = section.layout.colors.colorHighlightTile
                ColorParser.isDarkMode(entryView.context)
                entryView.setDividerColor(dividerColor)
            }

            return
        }

        if (holder is HomeAdditionalSpaceViewHolder) {
            val entry = newsItems[position]

            val itemView = holder.itemView
            val entryView = if (itemView is WebNewsView) itemView else (itemView as ViewGroup).children.filterIsInstance<WebNewsView>().first()
            val adapter = holder.binding
            val viewBinding = entryView.binding
            entryView.eventListener = eventListener
            entryView.aNewsEntry = entry
            val widgetData = entry.widgetData
            if (widgetData != null) {
                // Widget height is scaled by screen density; e.g. 250 at density 2.0 gives 500
                // pixels.
                val height = (widgetData.height * entryView.context.resources.displayMetrics.density).toInt()
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                val webView = viewBinding.webView
                webView.layoutParams = params
                // The placeholder takes the same size as the web view.
                viewBinding.placeholder.layoutParams = params
                val settings = webView.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                if (ColorParser.isDarkMode(entryView.context)) WebViewHelper.enableDarkMode(webView)
                webView.setOnTouchListener(entryView)
                webView.webViewClient = yk(viewBinding, 3)
                webView.loadUrl(widgetData.url)
                // On overscroll the row lets its parents intercept touches again.
                webView.onOverScrollChangedCallback = pl.obsalix.news.list.OnOverScrollChangedCallback { entryView.requestDisallowInterceptTouchEvent(false) }
            }
            val isInLastArea = position < adapter.getItemCount() && adapter.getItemCount() - adapter.getLeadingCount() <= position
            // The divider shows only outside the last area and for a non-null section without the
            // special template.
            val isDividerVisible = !(isInLastArea || section == null || section.isSpecialTemplate())
            if (section != null) viewBinding.firstLine.setDividerColor(section.getPaddingEnd(entryView.context))

            val v = viewBinding.firstLine
            v.visibility = if (isDividerVisible) View.VISIBLE else View.GONE

            return
        }

        if (holder is HomeMoreAreasViewHolder) {
            val itemView = holder.itemView
            val entryView = if (itemView is WeatherView) itemView else (itemView as ViewGroup).children.filterIsInstance<WeatherView>().first()
            val adapter = holder.binding
            val data = adapter.weatherData
            // Without weather data the view keeps its previous content.
            if (data != null) entryView.bind(adapter.eventListener, data)
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val sectionType = HomeSectionType.entries[viewType]
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Variants 0 and 1 share one mapping, as do 5 and any unlisted value; 2 and 4 use one
        // layout for every article kind, and WEB and WEATHER layouts never change.
        val layoutId = when (variant) {
            0 -> when (sectionType) {
                HomeSectionType.BIG_ITEM -> R.layout.item_text_on_photo_news_view
                HomeSectionType.MEDIUM_ITEM, HomeSectionType.ITEM, HomeSectionType.LIVE -> R.layout.item_list_news_view
                HomeSectionType.WEB -> R.layout.item_list_web_news_view
                HomeSectionType.WEATHER -> R.layout.item_list_weather
            }
            1 -> when (sectionType) {
                HomeSectionType.BIG_ITEM -> R.layout.item_text_on_photo_news_view
                HomeSectionType.MEDIUM_ITEM, HomeSectionType.ITEM, HomeSectionType.LIVE -> R.layout.item_list_news_view
                HomeSectionType.WEB -> R.layout.item_list_web_news_view
                HomeSectionType.WEATHER -> R.layout.item_list_weather
            }
            2 -> when (sectionType) {
                HomeSectionType.BIG_ITEM, HomeSectionType.MEDIUM_ITEM, HomeSectionType.ITEM, HomeSectionType.LIVE -> R.layout.item_text_on_photo_news_small_margin_view
                HomeSectionType.WEB -> R.layout.item_list_web_news_view
                HomeSectionType.WEATHER -> R.layout.item_list_weather
            }
            3 -> when (sectionType) {
                HomeSectionType.BIG_ITEM -> R.layout.item_long_text_on_photo_news_view
                HomeSectionType.MEDIUM_ITEM -> R.layout.item_long_tile_news_view
                HomeSectionType.ITEM, HomeSectionType.LIVE -> R.layout.item_tile_news_view
                HomeSectionType.WEB -> R.layout.item_list_web_news_view
                HomeSectionType.WEATHER -> R.layout.item_list_weather
            }
            4 -> when (sectionType) {
                HomeSectionType.BIG_ITEM, HomeSectionType.MEDIUM_ITEM, HomeSectionType.ITEM, HomeSectionType.LIVE -> R.layout.item_authors_news_view
                HomeSectionType.WEB -> R.layout.item_list_web_news_view
                HomeSectionType.WEATHER -> R.layout.item_list_weather
            }
            5 -> when (sectionType) {
                HomeSectionType.BIG_ITEM -> R.layout.item_text_on_photo_news_view
                HomeSectionType.MEDIUM_ITEM, HomeSectionType.ITEM, HomeSectionType.LIVE -> R.layout.item_tile_news_view
                HomeSectionType.WEB -> R.layout.item_list_web_news_view
                HomeSectionType.WEATHER -> R.layout.item_list_weather
            }
            else -> when (sectionType) {
                HomeSectionType.BIG_ITEM -> R.layout.item_text_on_photo_news_view
                HomeSectionType.MEDIUM_ITEM, HomeSectionType.ITEM, HomeSectionType.LIVE -> R.layout.item_tile_news_view
                HomeSectionType.WEB -> R.layout.item_list_web_news_view
                HomeSectionType.WEATHER -> R.layout.item_list_weather
            }
        }
        val view = inflater.inflate(layoutId, parent, false)
        // The holder class depends only on the row kind, which is what onBindViewHolder dispatches
        // on.
        return when (sectionType) {
            HomeSectionType.WEB -> HomeAdditionalSpaceViewHolder(this, view)
            HomeSectionType.WEATHER -> HomeMoreAreasViewHolder(this, view)
            else -> HomeAreaViewHolder(this, view)
        }
    }

    /** Rows keep their ids (getItemId) across changes. */
    fun init() = setHasStableIds(true)

    /**
     * Every variant returns leadingCount.
     */
    fun getLeadingCount(): Int {
        return when (variant) {
            0 -> leadingCount
            1 -> leadingCount
            2 -> leadingCount
            3 -> leadingCount
            4 -> leadingCount
            5 -> leadingCount
            else -> leadingCount
        }
    }

    /**
     * Checks run in order, so the weather slot at position 1 and WEB rows take precedence over the
     * big and medium ranges; LIVE is never returned here.
     */
    fun getItemType(position: Int): HomeSectionType {
        if (section?.injectItem === SectionType.WEATHER && position == 1) return HomeSectionType.WEATHER
        if (newsItems[position].widgetData != null && getLeadingCount() == 1) return HomeSectionType.WEB
        // position + 1 in 1..bigItemCount holds exactly when position < bigItemCount.
        if (bigItemCount > 0 && position + 1 in 1..bigItemCount) return HomeSectionType.BIG_ITEM
        // The medium range starts right after the big rows; e.g. big 1 and medium 2 cover
        // positions 1 and 2, and later rows are ITEM.
        return if (mediumItemCount > 0 && position + 1 in bigItemCount + 1..mediumItemCount + bigItemCount) HomeSectionType.MEDIUM_ITEM else HomeSectionType.ITEM
    }
}
