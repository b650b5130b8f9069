/*
 * A list-item view for a recommended news entry that builds on NewsItemView's binding, inflates
 * its own layout and hides the footer, divider and badge. Construction reads an optional image
 * ratio from XML attributes and sizes the spacer. Binding attaches a click handler that reports
 * the entry to the listener. Layout trims the lead text to the lines that fit. The highlighted and
 * expanded flags are stored here to satisfy NewsItemState.
 */
package pl.obsalix.news.view.component.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet

import kotlinx.android.synthetic.main.recommended_news_view.view.*

import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import pl.obsalix.news.R.styleable as Styleables
import app.install.NewsService
import pl.obsalix.news.backend.api.pojo.news.NewsEntry
import pl.obsalix.news.list.NewsItemAction
import pl.obsalix.news.list.OpenNewsAction
import pl.obsalix.news.list.item.NewsItemState
import app.navigation2.NewsEventListener
import pl.obsalix.news.view.component.NewsItemView

class RecommendedNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NewsItemView(context, attrs, defStyleAttr), NewsItemState {

    init {
        // A -1f sentinel stands for "no ratio": it is used when attrs is null or the attribute is
        // unset, and then applyImageRatio is skipped. The typed array is recycled before the value
        // is returned.
        val imageRatio = attrs?.let {
            with(context.obtainStyledAttributes(it, Styleables.recommendedNewsView, 0, 0), {
                val imageRatio = getFloat(0, -1f)
                recycle()
                imageRatio
            })
        } ?: -1f

        if (imageRatio != -1f) {
            applyImageRatio(imageRatio)
        }
        space.layoutParams.width = ObsalixNewsApplication.screenSize()
    }

    override fun getLayout(): Int = R.layout.recommended_news_view

    override fun isFooterVisible(): Boolean = false

    override fun isDividerVisible(): Boolean = false

    override fun isBadgeVisible(): Boolean = false

    override fun setSpaceBarVisible(visible: Boolean) {
        // The height is reassigned on every call, before visibility changes, whether the bar is
        // being shown or hidden.
        spaceBar.layoutParams.height = ObsalixNewsApplication.screenSize()
        spaceBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setHorizontalBarVisible(visible: Boolean) {
        horizontalBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun applyImageRatio(ratio: Float) {
        ConstraintSet().run {
            d(container)
            f(R.id.imageLoader, ratio)
            b(container)
        }
    }

    /**
     * These flags are only stored and returned. They start false and are not reset by
     * bindNewsItem, so a reused view keeps its last values until a caller sets them.
     */
    private var highlighted: Boolean = false

    override fun setHighlighted(v: Boolean) {
        highlighted = v
    }

    override fun getHighlighted(): Boolean = highlighted

    private var expanded: Boolean = false

    override fun setExpanded(v: Boolean) {
        expanded = v
    }

    override fun getExpanded(): Boolean = expanded

    override fun bindNewsItem(
        data: NewsEntry,
        service: NewsService,
        newsEventListener: NewsEventListener?
    ) {
        // The base binding runs first. The listener is then replaced on each bind, so a click
        // reports the latest data. position() is read inside the lambda, at click time. With a
        // null listener a click does nothing.
        super.bindNewsItem(data, service, newsEventListener)
        setOnClickListener {
            newsEventListener?.onOpenNews(OpenNewsAction(NewsItemAction(data, position())))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Limit the lead to as many lines as fit into the remaining height
        val availableHeight =
            (textContainer()).measuredHeight - titleView().lineHeight
        val qHeight = (availableHeight - context.resources.getDimensionPixelSize(R.dimen.xxxxsm)) /
                ((leadView().lineHeight * 1.035)).toInt()

        // Re-measuring at the current exact size only when maxLines changes lets the lead resize
        // before children are laid out, without re-measuring on every pass.
        if (qHeight != leadView().maxLines) {
            leadView().maxLines = qHeight
            measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
            )
        }
        super.onLayout(changed, left, top, right, bottom)
    }
}
