package app.news.handlers

import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
import newslist.NewsListAdapter
import app.news.list.ListTypeConfig
import pl.obsalix.news.view.component.ChannelNewsRecyclerView
import sectiontype.HomeSectionType

/**
 * A span size lookup whose behaviour is selected by [id].
 *
 * @param id     identifies which call site created this lookup
 * @param target the object the span size is taken from
 */
class ItemSpanLookup(
    val target: Any,
    val id: Int
) : SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (id) {
            0 -> {
                val recycler = target as ChannelNewsRecyclerView

                // internalAdapter must be set before the layout asks for span sizes, because !!
                // throws on null.
                recycler.internalAdapter!!.getSpanSize(position)
            }

            1 -> {
                val config = target as ListTypeConfig

                config.getSpanSize(position)
            }

            2 -> {
                // Ids 1 and 2 behave the same and both defer to ListTypeConfig.
                val config = target as ListTypeConfig

                config.getSpanSize(position)
            }

            else -> {
                val adapter = target as NewsListAdapter

                // ITEM and MEDIUM_ITEM rows take one span. Every other row type takes
                // getLeadingCount() spans, e.g. 3 when the leading count is 3.
                when (adapter.getItemType(position)) {
                    HomeSectionType.ITEM, HomeSectionType.MEDIUM_ITEM -> 1
                    else -> adapter.getLeadingCount()
                }
            }
        }
    }
}
