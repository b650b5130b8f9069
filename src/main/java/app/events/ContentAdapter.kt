/*
 * Shows a fixed list of ContentItem rows in a RecyclerView. While the adapter is built, each item
 * gets the shared service and event listener and a view type. Items with the same group key share
 * a view type, and each exclusive item gets a view type of its own. When a view type first needs a
 * view, the adapter finds an item of that type and has it inflate the view. Views that must be
 * destroyed, or that must follow page resume and pause, are collected at that point and later
 * receive destroy, resume and pause from this adapter.
 */
package app.events

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.install.NewsService
import app.navigation2.NewsEventListener
import app.video.ads.VideoController

class ContentAdapter(
    private val items: List<ContentItem>,
    private val lifecycle: Lifecycle,
    private val service: NewsService,
    private val eventListener: NewsEventListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Destroyable2, PageViewListener {

    /**
     * Views of exclusive items that implement Destroyable2; destroy() destroys them and empties
     * the list.
     */
    private val destroyables = mutableListOf<Destroyable2>()

    /**
     * Views that receive resume() and pause() through this adapter; destroy() only forgets them
     * and does not destroy them.
     */
    private val pageViewSensitive = mutableListOf<PageViewListener>()

    /*
        map viewType to ContentItem
     */
    private val itemsByViewType: Map<Int, ContentItem>

    /**
     * View types are numbered upward from 1. Example: for items A (key 5), B (key 5), C
     * (exclusive), D (key 7), A and B get 1, C gets 2 and D gets 3.
     */
    init {
        val viewTypeIndexes = mutableMapOf<Int, Int>()

        var viewTypeIndex = 1

        items.forEach { item ->
            item.service = service
            item.eventListener = eventListener

            // An exclusive item takes a fresh number and never enters the group map, so no other
            // item can share its view type.
            if (item.useViewExclusively()) {
                item.viewType = viewTypeIndex++
                return@forEach
            }

            val mapViewType = viewTypeIndexes[item.getGroupKey()]

            if (mapViewType == null) { // first appearance
                viewTypeIndexes[item.getGroupKey()] = viewTypeIndex

                item.viewType = viewTypeIndex++
            } else {
                item.viewType = mapViewType
            }
        }

        // When items share a view type, each later item overwrites the earlier one, so the map
        // keeps the last item of each group and that item inflates the views for the type.
        itemsByViewType = items.associateByTo(
                destination = mutableMapOf(),
                keySelector = { it.viewType },
                valueTransform = { it },
        )
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contentItem = items[position]
        val itemView = (holder as ContentHolder).itemView

        // An exclusive item keeps its own view, so it is bound only while needsBinding is true;
        // non-exclusive items are bound on every call.
        if (contentItem.useViewExclusively() && !contentItem.needsBinding) {
            return
        }

        contentItem.bindView(itemView)
            .also { contentItem.needsBinding = false }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only view types assigned in init are in the map, so any other type throws here.
        val contentItem = itemsByViewType[viewType]
                ?: throw NullPointerException("ContentItem with viewType $viewType not found")

        val view = contentItem.inflateView(parent)
        // Video views get the adapter's Lifecycle before they are bound.
        if (view is VideoController) {
            view.setLifecycle(lifecycle)
        }

        if (view is Destroyable2) {
            // check throws IllegalStateException when a non-exclusive item produces a Destroyable2
            // view.
            check(contentItem.useViewExclusively()) {
                "Every ContentItem who own Destroyable has set useViewExclusively property to true "
            }

            destroyables.add(view)
        }

        if (view is PageViewListener) {
            // The same rule applies to PageViewListener views, which are then registered for
            // resume and pause.
            check(contentItem.useViewExclusively()) {
                "Every ContentItem who own PageViewSensitive has set useViewExclusively property to true "
            }

            pageViewSensitive.add(view)
        }

        return ContentHolder(view)
    }

    override fun destroy() {
        destroyables.forEach(Destroyable2::destroy)
        destroyables.clear()
        pageViewSensitive.clear()
    }

    override fun resume() {
        pageViewSensitive.forEach {
            it.resume()
        }
    }

    override fun pause() {
        pageViewSensitive.forEach {
            it.pause()
        }
    }
}
