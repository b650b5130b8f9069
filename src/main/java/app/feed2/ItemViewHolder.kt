package app.feed2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import layout.Area
import section.SectionKey

/**
 * A row of a home page area: it shows one section of its area (content).
 */
abstract class ItemViewHolder(val content: Area, view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(section: SectionKey, position: Int)
}
