/*
 * Paged RecyclerView adapter that mixes news entries with an optional title row at position 0, ad
 * rows at the positions from getAdPositions, and a trailing progress row while more pages can
 * load. getItemType decides each position's row type, getItemViewType hands RecyclerView its
 * ordinal, and onCreateViewHolder maps that back to pick a layout and a holder. onBindViewHolder
 * turns an adapter position back into an entry index by subtracting the title row and any
 * preceding ads. v reacts to end-of-list load states by removing the progress row or switching it
 * to an error. destroy releases the ad views created so far.
 */
package pl.obsalix.news.list.type

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.room.s_2
import ads.AdPlace
import app.theme.ColorParser
import app.feed.FeedSource
import app.grid.MarginAware
import app.news.handlers.NewsEntryView
import app.install.NewsService
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.view.component.RectangleAdContentView
import java.util.WeakHashMap

abstract class NewsEntriesAdapter(
    protected val context: Context,
    private val service: NewsService,
    protected val channel: FeedSource,
    private val eventListener: NewsEventListener?,
    protected val entryContext: s_2?
) : v1.r<ANewsEntry, RecyclerView.ViewHolder>(ANewsEntry.DIFF_CALLBACK) {

    /**
     * A non-null entryContext adds one title row at position 0; getItemCount counts that row and
     * onBindViewHolder subtracts it before indexing entries.
     */
    protected val hasTitle = entryContext != null
    open fun hasHeaderView() = false
    open fun hasFooterView() = false
    open fun hasPromoView() = false

    /**
     * loadFailed is set by v and read whenever the progress row is bound again.
     */
    private var loadFailed: Boolean = false
    /**
     * The holder is kept so v can show an error on the existing progress row without a rebind.
     */
    private var progressViewHolder: ProgressViewHolder? = null
    /**
     * The progress row exists from the start and stays until an END load reports DONE.
     */
    private var showProgress = true

    /**
     * ITEM and MEDIUM_ITEM rows take one grid column each; title, big, ad and progress rows span
     * all getSpanCount() columns. With a span count of 2, two ITEM rows share one line.
     */
    fun getSpanSize(position: Int): Int {
        val itemType = getItemType(position)
        return when (itemType) {
            ListItemType.MEDIUM_ITEM,
            ListItemType.ITEM -> 1
            else -> getSpanCount()
        }
    }

    abstract fun getSpanCount(): Int

    abstract fun getLayoutResId(itemType: ListItemType): Int

    open fun usesChannelDividerColor(): Boolean {
        return false
    }

    open fun usesServiceDividerColor(): Boolean {
        return false
    }

    /**
     * With these defaults, every position that is not the title, progress or an ad becomes a
     * BIG_ITEM; subclasses override them to get medium or plain items.
     */
    open fun isBigItem(position: Int): Boolean = true
    open fun isMediumItem(position: Int): Boolean = false

    /**
     * Each inflated ad view is registered here. Weak keys let views that RecyclerView drops be
     * collected, while destroy() still reaches the views that remain.
     */
    val adViewTokens = WeakHashMap<RectangleAdContentView, Any>()

    /**
     * getAdItems()[i] is the ad shown at getAdPositions()[i], because binding looks items up by
     * their index in the positions list.
     */
    abstract fun getAdPositions(): List<Int>
    abstract fun getAdItems(): List<Any>

    /**
     * Destroys every ad view still registered, whether or not it is currently attached.
     */
    fun destroy() {
        adViewTokens.forEach {
            it.key.destroy()
        }
    }

    override fun getItemCount(): Int {
        val count = s.a()

        // With no entries the list is empty, so neither the title row nor the progress row is
        // shown.
        if (count == 0) return 0

        // Each ad slot that falls within the (growing) list shifts the following ones.
        var adCount = 0
        // Example: with 5 entries and ad positions [3, 8], 3 <= 5 is counted, then 8 <= 6 fails,
        // so adCount is 1.
        for (adPosition in getAdPositions()) {
            if (adPosition <= count + adCount) {
                adCount++
            }
        }

        // The progress row and the title row each add one. In the example above, with both
        // present, the total is 5 + 1 + 1 + 1 = 8.
        val adjustedCount = count + adCount +
                (if (showProgress) 1 else 0) +
                (if (hasTitle) 1 else 0)

        return adjustedCount
    }

    /**
     * The ordinal serves as the view type; onCreateViewHolder turns it back into a ListItemType
     * through ListItemType.getMap().
     */
    override fun getItemViewType(position: Int): Int {
        val itemType = getItemType(position)
        return itemType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listHolder = holder as BaseListViewHolder

        val viewHolder = listHolder
        when (viewHolder) {
            is BigItemViewHolder -> {
                // The entry index removes the title row and every ad at or before this position.
                // Example: with a title and an ad at [3], position 5 maps to entry 3.
                var entryIndex =
                    if (hasTitle) position - 1 else position
                for (adPosition in getAdPositions()) {
                    if (position >= adPosition) {
                        entryIndex--
                    }
                }

                // shouldSpace is true when any of the next getSpanCount() positions is a big item
                // or an ad. It turns on the extra bottom margin and marks the view inactive.
                val itemsInRow = getSpanCount()
                val itemPositionsInRow = (position + 1)..(position + itemsInRow)

                var shouldSpace = false
                for (p in itemPositionsInRow) {
                    // The scan stops at the end of the list, so positions past itemCount are never
                    // classified.
                    if (p >= itemCount) {
                        break
                    }
                    if (isBigItem(p) || getAdPositions().contains(p)) {
                        shouldSpace = true
                        break
                    }
                }

                // The scan looks back the same number of positions, skipping negative ones, and
                // only a big item there turns on the extra top margin.
                val itemsInRowBefore = ((position - getSpanCount())..(position - 1))
                var marginBefore = false
                for (p in itemsInRowBefore) {
                    if (p >= 0) {
                        if (isBigItem(p)) {
                            marginBefore = true
                            break
                        }
                    }
                }

                // The entry must exist: a null lookup result throws here.
                val entry = u(entryIndex)!!
                // The holder's binding is read as the adapter, and the header, footer and promo
                // flags and the divider-colour choices come from it.
                val adapter = viewHolder.binding
                val channel = channel
                val listener = eventListener
                // The entry view is either the item view itself or its first matching child.
                val view = viewHolder.itemView.let { itemView ->
                    itemView as? NewsEntryView
                        ?: (itemView as ViewGroup).children.filter { it is NewsEntryView }.first() as NewsEntryView
                }
                view.bind(entry, listener, channel, null)
                if (view is MarginAware) {
                    view.setExtraTopMargin(marginBefore)
                    view.setExtraBottomMargin(shouldSpace)
                }
                // These flags only ever set the subviews to VISIBLE; nothing in this method hides
                // them again.
                if (adapter.hasHeaderView()) {
                    view.categoryView?.visibility = View.VISIBLE
                }
                if (adapter.hasFooterView()) {
                    view.mDate?.visibility = View.VISIBLE
                }
                if (adapter.hasPromoView()) {
                    view.originatorView?.visibility = View.VISIBLE
                }

                // The divider colour is set in up to three steps, and each later step that applies
                // overwrites the earlier one: first the service colour, then the channel colour,
                // then the entry's own parsed colour.
                if (adapter.usesServiceDividerColor()) {
                    // The entry's service name, lowercased, is matched against channel sourceIds
                    // in the in-memory database. With no name, no match or no colours, the default
                    // highlight colour is used.
                    val serviceColor = entry.getServiceName()?.let {
                        word ->
                        val service = adapter.service
                        val channelId = word.lowercase()
                        val colors = service.memoryDb.channels
                            .firstOrNull { it.sourceId == channelId }
                            ?.layout?.colors
                        colors?.let {
                            val colorHighlightTile = colors.colorHighlightTile
                            ColorParser.resolveForContext(view.context)
                            colorHighlightTile
                        }

                    }

                    view.setDividerColor(
                        serviceColor ?: ContextCompat.getColor(view.context, R.color.dividerDefaultHighlightTile)
                    )
                    view.setBackgroundDividerColor(
                        ContextCompat.getColor(view.context, R.color.bigItemsViewDividerLine)
                    )
                }

                (if (adapter.usesChannelDividerColor()) {
                    val context = view.context
                    val colorInt = channel.layout.colors.colorHighlightTile
                    ColorParser.resolveForContext(context)
                    colorInt
                } else {
                    null
                })?.let {
                    view.setDividerColor(it)
                    view.setBackgroundDividerColor(
                        ContextCompat.getColor(view.context, R.color.bigItemsViewDividerLine)
                    )
                }

                // The entry's own colour applies only when ColorParser.parseColor returns a value,
                // so an unparseable string leaves the earlier divider colour in place.
                entry.getColorHighlightTile()?.let {
                    colorString ->
                    val colorInt = ColorParser.parseColor(colorString)
                    colorInt?.let {
                        colorInt ->
                        view.setDividerColor(colorInt)
                        view.setBackgroundDividerColor(
                            ContextCompat.getColor(view.context, R.color.bigItemsViewDividerLine)
                        )
                    }

                }

                view.onVisibilityChanged(true)
                // The view is active only when no big item or ad follows within the next row.
                view.onActiveChanged(!shouldSpace)
            }
            is TitleViewHolder -> {
                // AD rows are held by TitleViewHolder, and the ad's index in getAdPositions
                // selects its item. Example: with ads at [3, 8], position 8 uses getAdItems()[1].
                val adIndex = getAdPositions().indexOf(position)
                val view = viewHolder.itemView as RectangleAdContentView
                view.setData(viewHolder.binding.getAdItems()[adIndex] as AdPlace)
            }

            is ProgressViewHolder -> {
                val currentList = t()!!
                // loadFailed decides whether a rebound progress row shows the error or the
                // spinner.
                when(loadFailed) {
                    true -> viewHolder.showError(currentList)
                    false -> viewHolder.itemView.apply {
                        findViewById<View>(R.id.error).visibility = View.INVISIBLE
                        findViewById<View>(R.id.progress).visibility = View.VISIBLE
                    }
                }
            }
            is MediumItemViewHolder -> {
                // The title row, held by MediumItemViewHolder, is filled by casting the entry
                // context's r to a view callback and calling it with the row's view.
                val entryContext = viewHolder.binding.entryContext!!
                (entryContext.r as (View) -> Unit).invoke(viewHolder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemType =
            ListItemType.getMap()[viewType] as ListItemType
        val inflater = LayoutInflater.from(group.context)

        // With an entry context, the title row takes its layout from that context's e. Every other
        // type, and any type without a context, uses getLayoutResId.
        val layoutResId = entryContext?.let {
            if (itemType == ListItemType.TITLE) {
                it.e
            } else {
                getLayoutResId(itemType)
            }
        } ?: getLayoutResId(itemType)
        val view = inflater.inflate(layoutResId, group, false)
        val viewHolder: RecyclerView.ViewHolder
        when (itemType) {
            // TITLE rows use MediumItemViewHolder, BIG, MEDIUM and ITEM rows share
            // BigItemViewHolder, and AD rows use TitleViewHolder; onBindViewHolder dispatches on
            // these holder classes.
            ListItemType.TITLE -> viewHolder = MediumItemViewHolder(this, view)
            ListItemType.BIG_ITEM -> viewHolder = BigItemViewHolder(this, view)
            ListItemType.MEDIUM_ITEM -> viewHolder = BigItemViewHolder(this, view)
            ListItemType.ITEM -> viewHolder = BigItemViewHolder(this, view)
            ListItemType.AD -> {
                // Registering the view lets destroy() release it later.
                adViewTokens[view as RectangleAdContentView] = Any()
                viewHolder = TitleViewHolder(this, view)
            }
            ListItemType.PROGRESS -> {
                // The progress row's error view gets the app margins both as padding and as left
                // and right layout margins.
                val sideMargin = context.resources.getDimensionPixelSize(R.dimen.horizontalAppMargins)
                val topBottomMargin = context.resources.getDimensionPixelSize(R.dimen.verticalAppMargins)
                val progress = view.findViewById<View>(R.id.error)
                progress.setPadding(sideMargin, topBottomMargin, sideMargin, topBottomMargin)
                with(progress.layoutParams as FrameLayout.LayoutParams) {
                    leftMargin = sideMargin
                    rightMargin = sideMargin
                }
                viewHolder = ProgressViewHolder(view).apply {
                    this@NewsEntriesAdapter.progressViewHolder = this
                }
            }
        }
        return viewHolder
    }

    /**
     * Only END load states change the progress row, and every END event first clears loadFailed.
     */
    override fun v(loadType: v1.o_2, state: v1.m_2, error: Throwable?) {
        if (loadType == v1.o_2.END) {
            loadFailed = false
            when (state) {
                v1.m_2.DONE -> {
                    // Clearing showProgress first lowers itemCount by one, so itemCount then
                    // equals the old progress row's index. Example: with 9 rows and progress at 8,
                    // itemCount becomes 8 and position 8 is removed.
                    showProgress = false
                    // The progress row was the last one: it goes.
                    notifyItemRemoved(itemCount)
                }
                v1.m_2.RETRYABLE_ERROR, v1.m_2.ERROR -> {
                    // The error is shown at once on the held holder, and also remembered for later
                    // rebinds.
                    loadFailed = true
                    progressViewHolder?.showError(t()!!)
                }
                else -> {}
            }
        }
    }

    /**
     * The checks run in priority order: the title at 0, then the progress row at the last
     * position, then ads, big, medium and plain items. A listed ad position that falls on the
     * title or on the shown progress row is therefore not treated as an ad.
     */
    fun getItemType(position: Int): ListItemType {
        return if (hasTitle && position == 0) {
            ListItemType.TITLE
        } else if (showProgress && position == itemCount - 1) {
            ListItemType.PROGRESS
        } else {
            if (getAdPositions().contains(position)) ListItemType.AD
            else if (isBigItem(position)) ListItemType.BIG_ITEM
            else if (isMediumItem(position)) ListItemType.MEDIUM_ITEM
            else ListItemType.ITEM
        }
    }
}
