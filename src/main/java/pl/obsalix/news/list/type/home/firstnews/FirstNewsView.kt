/*
 * Picks and inflates a lead-news layout from the listBigColumnCount resource, then forwards bound
 * data to the NewsItemView inside it. Inflation happens in the constructor, so bind can rely on a
 * first child being present. bind stores the listener, service, entry, channel and padding flag,
 * then passes the channel name, entry, service, listener and padding flag to that item view.
 */
package pl.obsalix.news.list.type.home.firstnews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import pl.obsalix.news.R
import app.install.NewsService
import pl.obsalix.news.backend.api.pojo.news.NewsEntry
import pl.obsalix.news.backend.model.Channel
import app.navigation2.NewsEventListener
import pl.obsalix.news.view.component.NewsItemView
import kotlin.properties.Delegates

class FirstNewsView : ConstraintLayout {

    private var bigColumnCount: Int

    private lateinit var news : NewsEntry
    private lateinit var channel: Channel
    private lateinit var eventListener: NewsEventListener
    private lateinit var service: NewsService

    /**
     * Delegates.notNull throws if this is read before bind sets it.
     */
    private var showBottomAppPadding by Delegates.notNull<Boolean>()

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {
        // A value of 2 or more selects the tablet big-news layout; 1 selects the text-on-photo
        // layout.
        bigColumnCount = context.resources.getInteger(R.integer.listBigColumnCount)
        val layout = if (bigColumnCount >= 2) R.layout.item_tablet_big_news_view
        else R.layout.item_text_on_photo_news_view
        LayoutInflater.from(context).inflate(layout, this, true)
    }

    fun bind(eventListener: NewsEventListener, service: NewsService, news: NewsEntry, channel: Channel, showBottomAppPadding: Boolean) {

        this.eventListener = eventListener
        this.service = service
        this.news = news
        this.channel = channel
        this.showBottomAppPadding = showBottomAppPadding

        // The news item is either the first child itself or nested inside it
        children.first()
            .let {
                // A first child that is not a NewsItemView must be a ViewGroup holding one as a
                // direct child, or the cast or elementAt(0) throws.
                if (it is NewsItemView) it
                else (it as ViewGroup).children.filter { child -> child is NewsItemView }.elementAt(0) as NewsItemView
            }.apply {
                setChannelName(channel.name)
                bindNews(news, service, eventListener)
                setShowBottomAppPadding(showBottomAppPadding)
            }
    }

}
