/*
 * A tile news item on NewsEntryView. Its binder is a DispatchingSupplier with code 29, and after
 * each bind it sets a click listener of kind 4. It implements MarginAware by recording the
 * requested top and bottom extra-margin flags.
 */
package pl.obsalix.news.view.component.listitem

import android.content.Context
import android.util.AttributeSet
import layout.Area
import functions.Action
import app.callbacks.DispatchingSupplier
import app.navigation2.NewsEventListener
import app.feed.FeedSource
import app.grid.MarginAware
import newsclick.ClickListener
import app.news.handlers.NewsEntryView
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

class TileNewsView(context: Context, attrs: AttributeSet?) :
    NewsEntryView(context, attrs, 0), MarginAware {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    override val binder: Action
        get() = Action { DispatchingSupplier(this, 29)() }

    /**
     * Set only through the two MarginAware setters below.
     */
    private var extraTopMargin: Boolean = false
    private var extraBottomMargin: Boolean = false
    override fun setExtraTopMargin(enabled: Boolean) { extraTopMargin = enabled }
    override fun setExtraBottomMargin(enabled: Boolean) { extraBottomMargin = enabled }

    override fun bind(data: ANewsEntry, listener: NewsEventListener?, context: FeedSource?, area: Area?) {
        super.bind(data, listener, context, area)

        // The listener is rebuilt each bind so clicks report the entry, feed source and area now
        // bound to this view.
        setOnClickListener(ClickListener(
            4,
            context,
            this,
            area,
            listener,
            data
        ))
    }
}
