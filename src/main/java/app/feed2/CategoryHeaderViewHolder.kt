/*
 * Binds a category header row in an AreaAdapter list, picking one of three renderings by the view
 * type fixed at construction. Type 0 draws a header logo from the section's first link. Type 1
 * binds the whole section and tells the header whether the next row is a widget. Any other type
 * binds the first link as an attachment. Every branch casts the binding's toolbar to
 * ObsalixCategoryHeaderView and the adapter's listener to NewsEventListener.
 */
package app.feed2

import android.view.View
import app.home.list.AreaAdapter
import app.navigation2.NewsEventListener
import app.viewbinding.PartViewBinding
import section.SectionKey
import pl.obsalix.news.view.component.categoryheader.ObsalixCategoryHeaderView

class CategoryHeaderViewHolder(
        private val adapter: AreaAdapter,
        view: View,
        private val viewType: Int
) : ItemViewHolder(adapter.area, view) {

    /**
     * The view must be an ObsalixCategoryHeaderView, or building the holder throws
     * ClassCastException.
     */
    private val binding = (view as ObsalixCategoryHeaderView).let { PartViewBinding(it, it, 5) }

    override fun bind(section: SectionKey, position: Int) {
        when (viewType) {
            // Types 0 and the else branch read links[0], so the section needs at least one
            // entry.
            0 -> {
                (binding.toolbar as ObsalixCategoryHeaderView).bindHeaderLogo(
                        adapter.listener as NewsEventListener,
                        content,
                        section.section.links[0]
                )
            }

            1 -> {
                // Whether the next item in the list is a widget
                val isBoundToWidgetLinks = when {
                    // With one item or none there is no following row, so the header is never
                    // marked as bound to widget links.
                    adapter.itemCount <= 1 -> false
                    else -> listOf(ItemViewType.TYPE_WIDGET_LINKS.ordinal, ItemViewType.TYPE_WIDGET.ordinal)
                            .contains(adapter.getItemViewType(position + 1))
                }
                (binding.toolbar as ObsalixCategoryHeaderView).bind(
                        adapter.listener as NewsEventListener,
                        content,
                        section,
                        isBoundToWidgetLinks
                )
            }

            else -> {
                (binding.toolbar as ObsalixCategoryHeaderView).bindAttachment(
                        adapter.listener as NewsEventListener,
                        content,
                        section.section.links[0]
                )
            }
        }
    }
}
