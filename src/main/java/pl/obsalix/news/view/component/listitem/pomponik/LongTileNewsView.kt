/*
 * A news list tile that accepts extra top and bottom margin flags through MarginAware and builds a
 * new NewsViewBinder on each read of binder. After the base class binds the entry, a tap on the
 * whole view is routed to onEntryClick.
 */
package pl.obsalix.news.view.component.listitem.pomponik

import functions.Action
import android.content.Context
import android.util.AttributeSet
import binder.NewsViewBinder
import app.feed.FeedSource
import app.grid.MarginAware
import layout.Area
import app.navigation2.NewsEventListener
import app.news.handlers.NewsEntryView
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

class LongTileNewsView(context: Context, attrs: AttributeSet?) : NewsEntryView(context, attrs, 0), MarginAware {

    private var extraBottomMargin: Boolean = false
    private var extraTopMargin: Boolean = false
    override fun setExtraBottomMargin(enabled: Boolean) { extraBottomMargin = enabled }
    override fun setExtraTopMargin(enabled: Boolean) { extraTopMargin = enabled }

    /**
     * A getter, not a stored value, so every read creates a new binder instance.
     */
    override val binder: Action get() = NewsViewBinder(this, 2)

    override fun bind(data: ANewsEntry, listener: NewsEventListener?, source: FeedSource?, area: Area?) {
        super.bind(data, listener, source, area)
        // Installed after super.bind so the listener captures the same data, source and area the
        // base class just used.
        setOnClickListener { onEntryClick(data, listener, source, area) }
    }
}
