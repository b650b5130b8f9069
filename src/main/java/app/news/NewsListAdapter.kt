/*
 * Shows news titles and expand or collapse controls in a RecyclerView, and sends taps to handlers
 * that the caller supplies. Each ListItem's type picks the row kind: 0 is a text row for an entry,
 * 1 is a "show more" arrow and 2 is a "show less" arrow. onCreateViewHolder wraps the inflated
 * root view in a two-field binding and a matching holder. onBindViewHolder then checks the
 * holder's class to set text or a tinted icon and to attach the click handler. The adapter keeps
 * the caller's list reference, so any change to that list needs the usual RecyclerView notify
 * calls.
 */
package app.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.TwoImageBinding
import app.viewbinding.TwoTextBinding
import androidx.core.content.ContextCompat
import layout.Area
import pl.obsalix.news.R
import java.util.ArrayList

class NewsListAdapter constructor(
    context: Context,
    items: ArrayList<ListItem>,
    area: Area,
    itemClickHandler: (ListItem) -> Unit,
    moreClickHandler: () -> Unit,
    lessClickHandler: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context = context

    /**
     * The list passed in by the caller; positions index it directly in getItemViewType and
     * onBindViewHolder.
     */
    private val items: ArrayList<ListItem> = items

    private val area: Area = area

    private val itemClickHandler: (ListItem) -> Unit = itemClickHandler

    private val lessClickHandler: () -> Unit = lessClickHandler

    private val moreClickHandler: () -> Unit = moreClickHandler
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the stored type unchanged, so any value outside 0..2 makes onCreateViewHolder throw
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_button, parent, false)
                    ?: throw NullPointerException("rootView")
                // The layout's root must itself be a TextView, or the cast fails; both binding
                // fields then refer to that one view.
                val textView = view as TextView
                val binding: TwoTextBinding = TwoTextBinding(textView, textView, 0)
                ItemViewHolder(this, binding)
            }
            1 -> {
                val view: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_button_show_more, parent, false)
                    ?: throw NullPointerException("rootView")
                // Same pattern for the arrow rows: the root must be an ImageView, and it fills
                // both binding fields.
                val imageView = view as ImageView
                val binding: TwoImageBinding = TwoImageBinding(imageView, imageView, 3)
                ShowMoreViewHolder(this, binding)
            }
            2 -> {
                val view: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_button_show_less, parent, false)
                    ?: throw NullPointerException("rootView")
                val imageView = view as ImageView
                val binding: TwoImageBinding = TwoImageBinding(imageView, imageView, 2)
                ShowLessViewHolder(this, binding)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // When data is null, the title passed to setText is null.
            val item: ListItem = items[position]
            val title: TextView = holder.binding.second
            title.setText(item.data?.getTitle())
            // The text colour comes from area.getPaddingBottom(context); the !! makes a null value
            // throw NullPointerException.
            title.setTextColor(
                holder.adapter.area.getPaddingBottom(
                    holder.adapter.context
                )!!
            )
            // The listener captures the item from this bind, so a recycled view gets a new
            // listener, pointing at its current item, each time it is bound.
            title.setOnClickListener(View.OnClickListener { v ->
                itemClickHandler.invoke(item)
            })
        } else if (holder is ShowMoreViewHolder) {
            val icon: Drawable? = ContextCompat.getDrawable(holder.adapter.context, R.drawable.ic_arrow_down_black)
            // The tint is applied only if the drawable resolved; a null icon still goes to
            // setImageDrawable and clears the image.
            icon?.let { it ->
                icon.setTint(holder.adapter.area.getPaddingBottom(holder.adapter.context)!!)
                Unit
            }
            holder.binding.second.setImageDrawable(icon)
            holder.binding.second.setOnClickListener(View.OnClickListener { v ->
                moreClickHandler()
            })
        } else if (holder is ShowLessViewHolder) {
            val icon: Drawable? = ContextCompat.getDrawable(holder.adapter.context, R.drawable.ic_arrow_up_black)
            icon?.let { it ->
                icon.setTint(holder.adapter.area.getPaddingBottom(holder.adapter.context)!!)
                Unit
            }
            holder.binding.second.setImageDrawable(icon)
            holder.binding.second.setOnClickListener(View.OnClickListener { v ->
                lessClickHandler()
            })
        } else {
            // Only the three holder classes made by onCreateViewHolder are accepted.
            throw IllegalArgumentException("unknown holder type " + holder.javaClass)
        }
    }
}
