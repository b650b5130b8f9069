/*
 * A news list item that reports itself as text-on-photo, builds a new NewsViewBinder each time its
 * binder is read, and after the base binding forwards a tap on the whole view to onEntryClick.
 */
package pl.obsalix.news.view.component.listitem.pomponik

import functions.Action
import android.content.Context
import android.util.AttributeSet
import binder.NewsViewBinder
import app.feed.FeedSource
import layout.Area
import app.navigation2.NewsEventListener
import app.news.handlers.NewsEntryView
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry

class LongTextOnPhotoNewsView(context: Context, attrs: AttributeSet?) : NewsEntryView(context, attrs, 0) {

    override fun isTextOnPhotoNews(): Boolean = true

    override val binder: Action get() = NewsViewBinder(this, 1)

    override fun bind(data: ANewsEntry, listener: NewsEventListener?, source: FeedSource?, area: Area?) {
        super.bind(data, listener, source, area)
        // Each bind replaces the previous click listener, so a recycled view always reports the
        // entry it was bound to last.
        setOnClickListener { onEntryClick(data, listener, source, area) }
    }
}
