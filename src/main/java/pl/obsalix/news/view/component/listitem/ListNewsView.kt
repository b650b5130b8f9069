/*
 * A news list row built on NewsEntryView with a ListNewsBinding layout. An optional styled
 * attribute sets the image's share of the row width through a ConstraintSet. onLayout limits the
 * title to the lines that fit beside the image and remeasures when that limit changes. Visibility
 * and active callbacks toggle a top spacer and the bottom separator. It reports through
 * MarginAware that it takes no extra margin and only stores the requested flags.
 */
package pl.obsalix.news.view.component.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import layout.Area
import functions.Action
import app.callbacks.DispatchingSupplier
import androidx.constraintlayout.widget.ConstraintSet
import viewbinding.ListNewsBinding
import app.navigation2.NewsEventListener
import app.feed.FeedSource
import app.grid.MarginAware
import newsclick.ClickListener
import app.news.handlers.NewsEntryView
import pl.obsalix.news.R
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import android.view.ViewGroup

class ListNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NewsEntryView(context, attrs, defStyleAttr), MarginAware {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun acceptsExtraMargin(): Boolean = false

    private var extraTopMargin: Boolean = false
    private var extraBottomMargin: Boolean = false
    override fun setExtraTopMargin(enabled: Boolean) { extraTopMargin = enabled }
    override fun setExtraBottomMargin(enabled: Boolean) { extraBottomMargin = enabled }

    override val binder: Action
        get() = Action { DispatchingSupplier(this, 27)() }

    private val listBinding
        get() = (binding as ListNewsBinding)

    /**
     * -1 marks "not set"; only a real value rewrites the image constraint.
     */
    init {
        var percentWidth = -1F
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ListNewsView, 0, 0)
            percentWidth = a.getFloat(0, -1F)
            a.recycle()
        }

        if (percentWidth != -1F) {
            setImagePercentWidth(percentWidth)
        }
    }

    /**
     * Example: percent 0.3 makes the imageLoader constraint 30 percent of the container's width.
     */
    private fun setImagePercentWidth(percent: Float) {
        val cl = listBinding.container
        val cs = ConstraintSet()
        cs.clone(cl)
        cs.getConstraint(R.id.imageLoader).layout.widthPercent = percent
        cs.applyTo(cl)
        // Clears any constraint set held by the layout so it does not reapply over the params
        // written by applyTo.
        cl.setConstraintSet(null)
        cl.requestLayout()
    }

    /**
     * Zeroes all four container margins.
     */
    override fun reset() {
        (listBinding.container.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
    }

    override fun bind(data: ANewsEntry, listener: NewsEventListener?, context: FeedSource?, area: Area?) {
        super.bind(data, listener, context, area)
        setOnClickListener(ClickListener(
            2,
            context,
            this,
            area,
            listener,
            data
        ))
    }

    /**
     * The spacer height is reset to the vertical app margin each time, then shown or hidden.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        with(listBinding.marginSpace) {
            layoutParams.height = this@ListNewsView.context.resources.getDimensionPixelSize(R.dimen.verticalAppMargins)
            isVisible = visible
        }
    }

    override fun onActiveChanged(active: Boolean) {
        listBinding.bottomSeparator.isVisible = active
    }

    // Limits the title to the number of lines that fit beside the image
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val imageHeight = mImage.measuredHeight
        val freeHeight = imageHeight - (mDate?.lineHeight ?: 0) - context.resources.getDimensionPixelSize(R.dimen.margin4)

        val maxLines = freeHeight / (mTitle.lineHeight * 1.035).toInt()
        if (maxLines != mTitle.maxLines) {
            mTitle.maxLines = maxLines
            // Remeasure at the current exact size so the new maxLines takes effect before the
            // children are laid out.
            measure(
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            )
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    override fun setBottomSeparatorColor(color: Int) {
        listBinding.bottomSeparator.setDividerColor(color)
    }
}
