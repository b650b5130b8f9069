/*
 * Lists a channel's news entries in a grid. bindChannel picks a NewsEntriesAdapter for the
 * channel's template, and setup sizes the grid to that adapter. The adapter reaches the
 * RecyclerView only through attachInternalAdapter, because setAdapter is blocked. internalAdapter
 * must therefore be set before setup, and attachInternalAdapter is what shows it.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.s_2
import app.channel.list.SpecialChannelList
import app.channel.list.StandardChannelList
import app.feed.FeedSource
import app.grid.GridItemDecoration
import app.news.handlers.ItemSpanLookup
import app.install.NewsService
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.backend.pojo.TemplateType
import pl.obsalix.news.list.type.NewsEntriesAdapter
import pl.obsalix.news.view.SaveRestoreAbleRecycleView

class ChannelNewsRecyclerView(context: Context, attrs: AttributeSet?) : SaveRestoreAbleRecycleView(context, attrs, 0) {

    var internalAdapter: NewsEntriesAdapter? = null

    init {
        addItemDecoration(GridItemDecoration(context.resources.getDimensionPixelSize(R.dimen.horizontalAppMargins), null, null))
    }

    /** The adapter that loaded pages go to; setup() lays the list out for it. */
    var listAdapter by this::internalAdapter

    /** Lays the list out in the columns of listAdapter. */
    fun setup() {
        // Throws on the !! if no adapter is set yet. The span count comes from the adapter, so
        // setup has to be repeated whenever the adapter changes.
        layoutManager = GridLayoutManager(context, internalAdapter!!.getSpanCount()).apply { spanSizeLookup = ItemSpanLookup(this@ChannelNewsRecyclerView, 0) }
    }

    fun attachInternalAdapter() {
        super.setAdapter(internalAdapter)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Blocked so that no adapter can be attached without going through internalAdapter, which
        // setup reads.
        throw IllegalAccessError("set internalAdapter field and next call attachInternalAdapter() instead of calling setAdapter()")
    }

    fun bindChannel(service: NewsService, channel: FeedSource, listener: NewsEventListener?, compositeCell: s_2?) {
        // Template P gets the standard list. DK, DKL and every other type get the special list,
        // with the last argument 0, 2 and 1 respectively.
        val adapter: NewsEntriesAdapter = when (channel.layout.template.type) {
            TemplateType.P -> StandardChannelList(context, service, channel, listener, compositeCell)
            TemplateType.DK -> SpecialChannelList(context, service, channel, listener, compositeCell, 0)
            TemplateType.DKL -> SpecialChannelList(context, service, channel, listener, compositeCell, 2)
            else -> SpecialChannelList(context, service, channel, listener, compositeCell, 1)
        }
        internalAdapter = adapter
        setup()
    }
}
