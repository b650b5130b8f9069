/*
 * A part-width variant of the special news card that keeps its highlighted and compact flags as
 * plain fields, reports no image and no item clickability, and colours the card background
 * directly. Its bind runs the base bind first, then forwards a tap on the whole view to the
 * listener as a news-item event.
 */
package pl.obsalix.news.list.type.home.newsofday.special.view

import android.content.Context
import android.util.AttributeSet
import pl.obsalix.news.R
import app.install.NewsService
import pl.obsalix.news.backend.api.pojo.news.NewsEntry
import pl.obsalix.news.list.ListEvent
import pl.obsalix.news.list.NewsItemAction
import pl.obsalix.news.list.common.NewsItemState
import app.navigation2.NewsEventListener
import pl.obsalix.news.view.component.NewsItemView

class SpecialSinglePartWidthView(
        context: Context,
        attrs: AttributeSet?
) : NewsItemView(
        context,
        attrs,
        0
), NewsItemState {
    /**
     * Both flags start false and change only through the setters, which just store the value and
     * do not redraw the view.
     */
    private var highlighted = false
    private var compact: Boolean = false

    override fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    override fun isCompact() = compact

    override fun setCompact(compact: Boolean) {
        this.compact = compact
    }

    override fun isHighlighted() = highlighted

    override fun bind(data: NewsEntry, service: NewsService, listener: NewsEventListener?) {
        super.bind(data, service, listener)
        setOnClickListener {
            listener?.onEvent(ListEvent(NewsItemAction(data)))
        }
    }

    override fun getLayoutResId() = R.layout.special_single_part_width_view

    override fun showsImage() = false

    override fun isFullWidth() = false

    override fun isPartWidth() = true

    override fun isItemClickable() = false

    override fun setCardColor(color: Int) {
        cardView.setBackgroundColor(color)
    }

    override fun isSpecial() = true
}
