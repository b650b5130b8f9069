/*
 * Shows the list of areas, where each row's switch turns a subscription on or off and, in edit
 * mode, rows can be dragged into a new order that is then written to the database. onViewCreated
 * wires the adapter, drag helper, toolbar and buttons, and onReady opens the screen in or out of
 * edit mode based on the navigation arguments. The adapter reports rows through onAreaCheckChanged
 * and onEvent. setEditMode reloads adapter.items from a fresh list, so every path that leaves edit
 * mode calls saveOrder first; otherwise the edits would be lost.
 */
package pl.obsalix.news.channel

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.play.core.appupdate.b_2
import com.google.common.util.concurrent.j0

import areas.AreaClickEvent
import areas.AreaListAdapter
import areas.AreaSubscriptionChangedEvent
import areas.AreaSubscriptionError
import app.feed.AreaItem
import areas.AreasOrderFragmentArgs

import app.navigation2.EventWrapper
import app.navigation2.NewsEventListener

import extensions.mainActivity

import app.navigation.NavigationTab

import app.support2.AdapterHolder

import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent

import viewbinding.AreasOrderBinding

import pl.obsalix.news.AreaNavigationAction
import pl.obsalix.news.BaseTabFragment
import pl.obsalix.news.R
import pl.obsalix.news.backend.db.area.DArea

class AreasOrderFragment : BaseTabFragment<AreasOrderBinding>(R.layout.fragment_areas_order),
    NewsEventListener {

    override val screenConfig: app.functions.Callback2 = app.callbacks.CallbackDispatcher(this, 13)
    /**
     * Forwards each event to onEvent; getCoordinator hands this lambda out to callers.
     */
    private val navigator: (EventWrapper) -> Unit = { event -> onEvent(event) }
    val viewModel by navArgs<AreasOrderFragmentArgs>()
    /**
     * Set in onViewCreated and cleared in onDestroyView; while null, the adapter's drag-start
     * callback does nothing.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    fun getCoordinator() = navigator
    override fun onReady() = setEditMode(viewModel.runWithEditMode)

    /**
     * The adapter lives as long as the fragment, not the view, so onDestroyView detaches it from
     * the RecyclerView.
     */
    val adapter = AreaListAdapter(
        this,
        { viewHolder -> itemTouchHelper?.startDrag(viewHolder) }
    )

    /**
     * False when there are no arguments or the key is missing.
     */
    override val hasMultipleTabs: Boolean
        get() = arguments?.getBoolean("showBottomBar") ?: false

    /**
     * Pressing back in edit mode saves pending edits before the base handling runs; the result is
     * always false.
     */
    override fun handleBackPressed(): Boolean {
        if (adapter.editMode) {
            saveOrder()
            Analytics.trackEvent(AnalyticsEvent.CATEGORY_EDIT_CANCEL)
        }
        super.handleBackPressed()
        return false
    }

    fun setEditMode(editMode: Boolean) {
        // Replaces the rows with a fresh list, which discards any unsaved moves or toggles.
        adapter.items = service.getFilteredList(editMode).toMutableList()
        adapter.notifyDataSetChanged()
        adapter.editMode = editMode
        // Passes editMode as the payload so visible rows can rebind just their edit-mode state.
        adapter.notifyItemRangeChanged(0, adapter.items.size, editMode)

        binding.apply {
            // INVISIBLE rather than GONE keeps the group's layout space.
            editModeGroup.visibility = if (editMode) View.VISIBLE else View.INVISIBLE

            buttonEdit.isVisible = !editMode
            buttonHelp.isVisible = editMode
            dragListText.isVisible = editMode
        }
    }

    /** An area row's switch was tapped: the area is switched over and the change reported. */
    fun onAreaCheckChanged(item: AreaItem): Boolean {
        // The adapter's own item is changed in place, so a later saveOrder sees the new state.
        item.subscribed = !item.subscribed
        onEvent(AreaSubscriptionChangedEvent(item))
        return true
    }

    fun saveOrder() {
        val items = adapter.items
        // Looked up by the adapter's positions, so this list must have at least as many entries as
        // adapter.items.
        val originalOrder = service.getFilteredList(true)
        // Compares the edited rows with a fresh edit-mode list position by position. A write
        // happens only when some slot changed its subscription or holds a different area group, so
        // a moved or toggled area is saved, but an untouched list writes nothing.
        items.filterIndexed { index, item ->
            val originalItem = originalOrder[index]
            // Example: if slot 0 held an area in group 1 and a drag puts an area from group 2
            // there, the group ids differ and the slot counts as changed.
            originalItem.subscribed != item.subscribed || originalItem.area.groupId != item.area.groupId
        }.takeIf {
            it.isNotEmpty()
        }?.let { _ ->
            val memoryDb = service.memoryDb
            // Once anything changed, every row is written, not just the changed ones, and each
            // area's enabled flag is set from its row's switch.
            val areas = items.map { it.apply { area.enabled = subscribed }.area }
            // enabled was just set from a Boolean, so the non-null assertion holds; dAreas keeps
            // the adapter's row order.
            val dAreas = areas.map { DArea(0L, it.id, it.groupId, it.enabled!!) }
            val database = memoryDb.database
            // All rows are saved in one transaction.
            database.runInTransaction { database.saveAreas(dAreas) }
            memoryDb.notifyAreasChanged(memoryDb.autoRefreshAreas, memoryDb.areas)
        }
    }

    /**
     * Only these three event types are handled; any other event is ignored.
     */
    override fun onEvent(event: EventWrapper) {
        when (event) {
            is AreaSubscriptionError -> {
                Toast.makeText(
                    requireContext(),
                    R.string.channelsSubscriptionErrorToast,
                    Toast.LENGTH_SHORT
                ).show()
            }
            is AreaClickEvent -> {
                val areaId = event.item.area.id
                Analytics.trackEvent(AnalyticsEvent.CATEGORY_LIST_SELECT, areaId)

                // The list screen is closed first, and then the bottom navigation switches to HOME
                // with an action carrying the chosen area id.
                val navController = b_2.f(requireView())
                navController.navigateUp()

                val mainActivity = mainActivity()
                mainActivity.getBottomNavigation().switchToPage(
                    NavigationTab.HOME,
                    AreaNavigationAction(areaId, mainActivity)
                )
            }
            is AreaSubscriptionChangedEvent ->
                with(event.item) {
                    // Logs CATEGORY_ON for a subscribed area and CATEGORY_OFF otherwise.
                    Analytics.trackEvent(
                        when (subscribed) {
                            true -> AnalyticsEvent.CATEGORY_ON
                            else -> AnalyticsEvent.CATEGORY_OFF
                        },
                        area.id
                    )
                }
        }
    }

    override fun onDestroyView() {
        // Drops the RecyclerView's hold on the long-lived adapter and clears the helper, so drag
        // requests stop after the view is gone.
        binding.recyclerView.adapter = null
        itemTouchHelper = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = adapter
        // Stored in the field so that the adapter's drag callback can start drags through it.
        val touchHelper = ItemTouchHelper(AdapterHolder(adapter))
            .also { itemTouchHelper = it }
        with(binding) {
            j0.d(headerReorderLayout)
            recyclerView.adapter = adapter
            touchHelper.attachToRecyclerView(recyclerView)

            (activity as AppCompatActivity).apply {
                // The host must be an AppCompatActivity, or the cast above throws.
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                supportActionBar?.setDisplayShowHomeEnabled(true)
            }

            // Saves before setEditMode reloads the list.
            buttonDone.setOnClickListener {
                saveOrder()
                setEditMode(false)
            }
            buttonEdit.setOnClickListener { setEditMode(true) }
            // The dialog's positive button saves and leaves edit mode, and its negative button
            // only dismisses the dialog.
            buttonHelp.setOnClickListener { view ->
                AlertDialog.Builder(view.context)
                    .setMessage(view.context.getString(R.string.channelsOrderDescription))
                    .setPositiveButton(view.context.getString(R.string.channelsOrderSaveButton)) { _, _ ->
                        saveOrder()
                        setEditMode(false)
                    }
                    .setNegativeButton(view.context.getString(R.string.channelsOrdeCancel), null)
                    .create()
                    .show()
            }
            dragListText.apply {
                val text = text.toString()
                val imageSpan = ImageSpan(context, R.drawable.ic_drag_item, ImageSpan.ALIGN_BASELINE)
                // Four spaces are appended and the icon replaces the last one. For example, "Drag"
                // becomes 8 characters and the span covers index 7 to 8.
                val ssBuilder = SpannableString("$text    ")
                ssBuilder.setSpan(
                    imageSpan,
                    text.length + 3,
                    text.length + 4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setText(ssBuilder)
            }
        }
    }
}
