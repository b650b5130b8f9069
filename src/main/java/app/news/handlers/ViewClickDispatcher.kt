/*
 * Dispatches a click to one of several handlers, chosen by the id given at construction. Each
 * branch casts the owner and the payload to the types that id expects, and a mismatch throws
 * ClassCastException on click. Most branches wrap the payload article in an event for a listener.
 * Others call a stored callback or reload a list.
 */
package app.news.handlers

import app.feed.AreaItem
import android.view.View
import app.home.list.NewsItemHolder
import eb.ExpandableItem
import areas.AreaClickEvent
import app.navigation2.NewsEventListener
import app.events.NextNewsEmbedClickEvent
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.SingleNewsViewClickEvent
import pl.obsalix.news.list.NewsEntryContext
import pl.obsalix.news.list.type.ProgressViewHolder
import pl.obsalix.news.view.component.NextNewsView
import pl.obsalix.news.view.component.categoryheader.ObsalixSpecialCategoryLogoView
import app.recycler.NewsHolder
import v1.ValueList
import app.news.ListItem

/**
 * A click listener that dispatches a stored callback with a stored payload.
 *
 * @param id       identifies which call site created this listener
 * @param owner    the receiver the callback is invoked on
 * @param payload  the object passed to the callback on each click
 */
class ViewClickDispatcher(
    val id: Int,
    val owner: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val listener = owner as NewsEventListener
                val item = payload as AreaItem

                listener.onEvent(
                    AreaClickEvent(
                        item
                    )
                )
            }

            1 -> {
                val view = owner as NextNewsView
                val article = payload as ANewsEntry

                // If the view has no listener, this click does nothing.
                view.listener?.onEvent(
                    NextNewsEmbedClickEvent(
                        article
                    )
                )
            }

            2 -> {
                val item = owner as ExpandableItem
                val callback = payload as View.OnClickListener

                // The wrapped callback runs before item.update(1), so it sees the item as it was
                // before the update.
                callback.onClick(view)
                item.update(1)
            }

            3 -> {
                val holder = owner as NewsItemHolder
                val article = payload as ANewsEntry

                holder.onNewsClick.invoke(article)
            }

            4 -> {
                val view = owner as ObsalixSpecialCategoryLogoView
                val article = payload as ANewsEntry

                view.eventListener.onEvent(
                    SingleNewsViewClickEvent(
                        NewsEntryContext(
                            article,
                            null,
                            null
                        )
                    )
                )
            }

            5 -> {
                val holder = owner as ProgressViewHolder
                val items = payload as ValueList<*>

                val root = holder.itemView
                // Visibility is switched before the reload, so the error view is already hidden and
                // the progress view showing when reloading starts.
                root.findViewById<View>(R.id.error).visibility = View.INVISIBLE
                root.findViewById<View>(R.id.progress).visibility = View.VISIBLE

                items.dataSource.invalidate()
            }

            6 -> {
                val holder = owner as NewsHolder
                // The cast only checks that the payload is a one-argument function; a function
                // expecting some other argument type fails only when it is called.
                @Suppress("UNCHECKED_CAST")
                val func = payload as (ANewsEntry) -> Unit
                val article = holder.news

                // If the holder has no news bound, the click is ignored.
                if (article != null) {
                    func(article)
                }
            }

            else -> {
                // Every id other than 0 to 6 lands here and needs a ListItem owner; if its data is
                // null, nothing happens.
                val item = owner as ListItem
                @Suppress("UNCHECKED_CAST")
                val func = payload as (ANewsEntry) -> Unit
                val article = item.data

                if (article != null) {
                    func(article)
                }
            }
        }
    }
}
