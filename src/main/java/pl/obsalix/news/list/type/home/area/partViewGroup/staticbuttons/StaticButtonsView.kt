/*
 * Presents news entries, inflated from static_buttons_view, as centered flexbox rows in a
 * RecyclerView that can be collapsed and expanded. The first global layout calls updateItems(true)
 * for the full list with a trailing type 2 entry. onMoreClick toggles expanded between that list
 * and showCollapsed, whose list ends with a type 1 entry. Assign items, area and eventListener
 * before the first layout. Each switch swaps in a new NewsListAdapter, and entry clicks reach
 * eventListener as a SingleNewsViewClickEvent.
 */
package pl.obsalix.news.list.type.home.area.partViewGroup.staticbuttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.play.core.appupdate.b_2

import layout.Area

import app.viewbinding.RecyclerListBinding

import app.navigation2.NewsEventListener

import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.list.NewsEntryContext
import pl.obsalix.news.list.SingleNewsViewClickEvent

import app.news.ListItem
import app.news.NewsListAdapter

class StaticButtonsView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    lateinit var items: List<ANewsEntry>
    private val binding: RecyclerListBinding

    lateinit var eventListener: NewsEventListener
    lateinit var area: Area

    var expanded: Boolean = false

    init {
        val root: ConstraintLayout = LayoutInflater.from(context).inflate(R.layout.static_buttons_view, this, false) as ConstraintLayout
        addView(root)

        val recyclerView = b_2.e(root, R.id.staticButtonsRecyclerView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.staticButtonsRecyclerView))
        binding = RecyclerListBinding(root, recyclerView, 1)
        with(recyclerView) {
            val flexManager: FlexboxLayoutManager = FlexboxLayoutManager(context).apply {
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
            }
            layoutManager = flexManager
        }

        // Fires on the first global layout only, installing the full list with the trailing type
        // 2 entry.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateItems(true)
            }
        })
    }

    fun updateItems(updateItemsAdapter: Boolean = false) {
        // The local list shadows the items property, so the source entries are read through
        // this.items.
        val items: MutableList<ListItem> = mutableListOf()
        items.addAll(this.items.map {
            ListItem(0, it)
        })
        // Only callers passing true append the type 2 entry; the default false yields the wrapped
        // entries alone.
        if (updateItemsAdapter) items.add(ListItem(2, null))

        with(binding.recyclerView) {
            // Clear the old adapter before attaching the new one
            adapter = null
            adapter = NewsListAdapter(
                context = context,
                items = ArrayList(items),
                area = area,
                itemClickHandler = { onItemClick(it.data!!) },
                moreClickHandler = ::onMoreClick,
                lessClickHandler = ::onLessClick
            )
        }
    }

    /**
     * Must run after a layout has produced flex lines for the list currently shown; with no lines,
     * last() throws NoSuchElementException.
     */
    fun showCollapsed() {
        // Index 1 is the second flex line; when everything fits on one line, that line is used
        // instead.
        val firstLine =
            (binding.recyclerView.layoutManager as FlexboxLayoutManager).flexLines.let { it.getOrNull(1) ?: it.last() }
        val lastFirstLineItem = firstLine.firstIndex + firstLine.itemCount -1

        val items: MutableList<ListItem> = mutableListOf()
        items.addAll(
            this.items.subList(0, lastFirstLineItem).map {
                ListItem(0, it)
            }
        )
        items.add(ListItem(1, null))

        with(binding.recyclerView) {
            // Clear the old adapter before attaching the new one
            adapter = null
            adapter = NewsListAdapter(
                context = context,
                ArrayList(items),
                area = area,
                itemClickHandler = { onItemClick(it.data!!) },
                moreClickHandler = ::onMoreClick,
                lessClickHandler = ::onLessClick
            )
        }
    }

    /**
     * expanded starts false, so the first click shows the full list; onLessClick always
     * collapses.
     */
    private fun onMoreClick() {
        expanded = !expanded
        if (expanded) {
            updateItems(true)
        }
        else {
            showCollapsed()
        }
    }

    private fun onLessClick() {
        // Forcing expanded to false lets the next onMoreClick flip it back to true and expand.
        expanded = false
        if (expanded) {
            updateItems(true)
        }
        else {
            showCollapsed()
        }
    }

    private fun onItemClick(item: ANewsEntry) {
        eventListener.onEvent(SingleNewsViewClickEvent(NewsEntryContext(item, null, null)))
    }
}
