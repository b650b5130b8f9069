package pl.obsalix.news.channel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.NewsEventListener
import drag.OnDragListener
import pl.obsalix.news.R
import pl.obsalix.news.backend.model.ChannelItem
import pl.obsalix.news.view.component.AreaItemView

/**
 * The rows of the channels list (the areas list's row view): a tap on a row selects its channel, its
 * switch turns the channel on or off at once, and in edit mode its handle starts a drag.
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
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_channel_view, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val row = holder.itemView as AreaItemView
        with(row.binding) {
            (empty as TextView).text = item.channel.title
            (contentFrame as SwitchCompat).apply {
                isChecked = item.enabled
                setOnClickListener { onCheckChanged(item) }
            }
            footer.setOnLongClickListener {
                holderListener.onStartDrag(holder)
                true
            }
        }
        row.setOnClickListener { listener.onEvent(ChannelSelectedEvent(item)) }
        row.setEditMode(editMode)
    }

    /** The switch is stored at once, in the saved order, and the change reported. */
    private fun onCheckChanged(item: ChannelItem) {
        item.enabled = !item.enabled
        repository.saveChannels(repository.allItems().map { if (it.channel.sourceId == item.channel.sourceId) item else it })
        listener.onEvent(CategoryToggleEvent(item))
    }
}
