package pl.obsalix.news.channel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.NewsEventListener
import drag.OnDragListener
import pl.obsalix.news.backend.model.ChannelItem
import pl.obsalix.news.view.component.ChannelItemView

/**
 * The rows of the channels list (ChannelItemView): a tap on a row selects its channel, its
 * switch turns the channel on or off at once, and its handle starts a drag.
 */
class ChannelsAdapter(
    val listener: NewsEventListener,
    val holderListener: OnDragListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<ChannelItem>()

    private var editMode = false

    val isEditMode: Boolean
        get() = editMode

    fun setItems(items: List<ChannelItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ChannelItemView(parent.context, null)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as ChannelItemView).bind(item, listener, { holderListener.onStartDrag(holder) }, ::onCheckChanged)
    }

    /** The switch is stored at once, in the saved order, and the change reported. */
    private fun onCheckChanged(item: ChannelItem): Boolean {
        item.enabled = !item.enabled
        repository.saveChannels(repository.allItems().map { if (it.channel.sourceId == item.channel.sourceId) item else it })
        listener.onEvent(CategoryToggleEvent(item))
        return item.enabled
    }
}
