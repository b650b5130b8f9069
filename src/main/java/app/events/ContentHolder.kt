package app.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the view a ContentItem inflated; ContentAdapter binds the item into itemView.
 */
class ContentHolder(view: View) : RecyclerView.ViewHolder(view)
