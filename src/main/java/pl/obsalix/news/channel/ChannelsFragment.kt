/*
 * Lists news channels and lets the user reorder them by dragging and toggle them in an edit mode.
 * The adapter reports list events back to this fragment and passes drag starts to an
 * ItemTouchHelper, which exists only between onViewCreated and onDestroyView. Leaving edit mode by
 * accept saves the adapter's order; leaving it by back discards changes.
 */
package pl.obsalix.news.channel

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_channels.*
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import pl.obsalix.news.backend.api.navigation.navigator
import app.navigation2.EventWrapper as NewsEvent
import app.navigation2.NewsEventListener
import drag.OnDragListener as HolderListener
import pl.obsalix.news.recycler.TouchCallback
import pl.obsalix.news.toolbar.ObsalixAppBarLayout

class ChannelsFragment : BaseTabFragment<androidx.viewbinding.ViewBinding>(R.layout.fragment_channels), NewsEventListener {

    private val adapter = ChannelsAdapter(listener = this, holderListener = object : HolderListener {
        override fun onStartDrag(holder: RecyclerView.ViewHolder) {
            touchHelper!!.startDrag(holder)
        }
    })

    private var touchHelper: ItemTouchHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val touchCallback = TouchCallback(adapter = adapter)
        touchHelper = ItemTouchHelper(touchCallback)

        channelsList.adapter = adapter
        touchHelper!!.attachToRecyclerView(channelsList)

        editButton.setOnClickListener { applyEditMode() }
        acceptButton.setOnClickListener {
            // Saves the items as they stand after dragging and toggling, before
            // applyEditMode(false) replaces them with the full list.
            repository.saveChannels(items = adapter.items)
            applyEditMode(enabled = false)
            Analytics.trackEvent(AnalyticsEvent.CATEGORY_EDIT_OK)
        }

        requireActivity().findViewById<ObsalixAppBarLayout>(R.id.appBarLayout).elevation = 0f
        (requireView() as NestedScrollView).setOnScrollChangeListener(ScrollListener(this))
    }

    /**
     * A toggle is tracked as on or off from the item's new enabled state, with sourceId as
     * parameter.
     */
    override fun onEvent(event: NewsEvent) {
        when (event) {
            is CategoryToggleEvent -> Analytics.trackEvent(event = if (event.item.enabled) {
                AnalyticsEvent.CATEGORY_ON
            } else {
                AnalyticsEvent.CATEGORY_OFF
            }, params = event.item.channel.sourceId)
            is ChannelSelectedEvent -> {
                val channel = event.item.channel
                Analytics.trackEvent(AnalyticsEvent.CATEGORY_LIST_SELECT, channel.sourceId)
                navigator(this).openChannel(channel = channel)
            }
            is SubscriptionErrorEvent -> {
                Toast.makeText(requireContext(), R.string.channelsSubscriptionErrorToast, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The adapter is a fragment field and outlives the view, so it is detached here to let the old
     * list be released.
     */
    override fun onDestroyView() {
        channelsList.adapter = null
        touchHelper = null
        super.onDestroyView()
    }

    /**
     * Gives false when the arguments or the showBottomBar key are absent.
     */
    override val hasMultipleTabs: Boolean get() = arguments?.getBoolean("showBottomBar") ?: false

    override fun onReady() {
        val items = repository.allItems()
        adapter.setItems(items = items)
        adapter.setEditMode(editMode = false)
    }

    private fun applyEditMode(enabled: Boolean = true) {
        // Edit mode shows only subscribed items; leaving it reloads every item from the
        // repository, so any order not saved is dropped.
        val items = if (enabled) repository.subscribedItems() else repository.allItems()
        adapter.setItems(items)
        adapter.setEditMode(editMode = enabled)
        editModeGroup.visibility = if (enabled) View.VISIBLE else View.GONE
        editButton.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * Returns true only when edit mode was on and was cancelled; otherwise back handling is left
     * to the caller.
     */
    override fun handleBackPressed(): Boolean {
        var consumed = false
        if (adapter.isEditMode) {
            Analytics.trackEvent(AnalyticsEvent.CATEGORY_EDIT_CANCEL)
            applyEditMode(enabled = false)
            consumed = true
        }
        return consumed
    }

}
