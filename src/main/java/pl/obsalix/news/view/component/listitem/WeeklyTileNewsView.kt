/*
 * A weekly news tile on NewsEntryView whose binder is a NewsViewBinder with code 3. After each
 * bind it sets a click listener of kind 5.
 */
package pl.obsalix.news.view.component.listitem

import android.content.Context
import android.util.AttributeSet
import layout.Area
import functions.Action
import binder.NewsViewBinder
import app.navigation2.NewsEventListener
import app.feed.FeedSource
import newsclick.ClickListener
import app.news.handlers.NewsEntryView
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

class WeeklyTileNewsView(context: Context, attrs: AttributeSet?) :
    NewsEntryView(context, attrs, 0) {
    companion object {
        private const val DEFAULT_STYLE = 0
    }

    /**
     * The getter creates a new binder on every read.
     */
    override val binder: Action
        get() = NewsViewBinder(this, 3)

    override fun bind(data: ANewsEntry, listener: NewsEventListener?, context: FeedSource?, area: Area?) {
        super.bind(data, listener, context, area)
        // The listener is replaced each bind so a recycled view reports its current entry.
        setOnClickListener(ClickListener(
            5,
            context,
            this,
            area,
            listener,
            data
        ))
    }
}
