/*
 * Lays out recommended news items in a resource-defined number of equal-width vertical columns,
 * dealing items round-robin by list index. The caller must set recommended and eventListener
 * before populateColumns runs, because both are lateinit and read there. Each call to
 * populateColumns, including one made through the configuration watcher, clears the columns and
 * re-adds every item. A single fluid ad layout is inflated the first time it is needed, cached in
 * fluidAdLayout, moved between rebuilds and torn down by destroy.
 */
package pl.obsalix.news.view.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.google.android.play.core.appupdate.b_2

import app.media.TaggedHolder as ConfigurationWatcher

import app.events.Destroyable2 as Destroyable

import java.util.ArrayList

import app.navigation2.NewsEventListener

import app.news.handlers.RecommendedItem

import pl.obsalix.news.R
import pl.obsalix.news.ad.RecommendedFluidAdView
import pl.obsalix.news.view.component.categoryheader.ObsalixCategoryHeaderView
import pl.obsalix.news.view.component.listitem.ListNewsView

import app.viewbinding.ListItemBinding

class RecommendedNewsListView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), Destroyable {
    // Rebuilds the columns when the configuration changes
    private val configWatcher = ConfigurationWatcher(this) { populateColumns() }

    val binding: ListItemBinding

    /**
     * Inflated at most once and kept across rebuilds, so load() is called only at inflation; it
     * stays null until an ad item is met.
     */
    private var fluidAdLayout: ConstraintLayout? = null

    lateinit var recommended: MutableList<RecommendedItem>

    lateinit var eventListener: NewsEventListener

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.recommended_news_list_view, this, false)
        addView(view)
        val header = b_2.e(view, R.id.readMoreHeader) as ObsalixCategoryHeaderView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.readMoreHeader))
        val container = b_2.e(view, R.id.recommendedContainer) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recommendedContainer))
        binding = ListItemBinding(view as ConstraintLayout, header, container, 11)
    }

    fun populateColumns() {
        val columnsLayout = binding.icon as LinearLayout
        columnsLayout.removeAllViews()

        // Creates one column per the configured count
        repeat(resources.getInteger(R.integer.recommendedNewsListColumnCount)) {
            columnsLayout.addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Zero width with weight 1, against a weightSum equal to the column count, splits
                // the row equally; with three columns, each takes a third.
                layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
            })
        }
        columnsLayout.weightSum = resources.getInteger(R.integer.recommendedNewsListColumnCount).toFloat()

        recommended.forEachIndexed { i, item ->
            val column = columnsLayout.getChildAt(i % resources.getInteger(R.integer.recommendedNewsListColumnCount)) as ViewGroup
            if (item.isAd) {
                if (fluidAdLayout == null) {
                    val view = LayoutInflater.from(context).inflate(R.layout.fluid_ad_view, this, false)
                    if (b_2.e(view, R.id.fluidAdView) as RecommendedFluidAdView? == null) {
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fluidAdView))
                    }
                    val layout = view as ConstraintLayout
                    layout.children.forEach {
                        if (it is RecommendedFluidAdView) {
                            it.load()
                        }
                    }
                    fluidAdLayout = layout
                } else {
                    (fluidAdLayout?.parent as? ViewGroup)?.removeView(fluidAdLayout)
                }
                column.addView(fluidAdLayout)
                val fluidListPadding = context.resources.getDimensionPixelSize(R.dimen.margin15)
                column.addView(HorizontalBarView(context).apply {
                    setPadding(paddingLeft, paddingTop, paddingRight, fluidListPadding)
                })
            } else {
                column.addView(ListNewsView(context).apply {
                    setExtraTopMargin(true)
                    // Checks the next item in list order, which sits in the next column when there
                    // are two or more columns.
                    if (i + 1 < recommended.size && recommended[i + 1].isAd) {
                        setExtraBottomMargin(true)
                    }

                    // news is asserted non-null for every non-ad item, and a null throws
                    // NullPointerException here.
                    bind(item.news!!, eventListener)
                })
            }
        }
    }

    override fun destroy() {
        // Only the ad layout's direct Destroyable children are destroyed, and nothing happens if
        // no ad was ever inflated.
        fluidAdLayout?.let {
            it.children.filterIsInstance(Destroyable::class.java).forEach { it.destroy() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        configWatcher.dispatchIfConfigurationChanged()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Stores the new configuration in the watcher and then invokes its second value as a
        // no-argument function.
        configWatcher.third = newConfig
        (configWatcher.second as () -> Unit).invoke()
    }

    companion object {
        const val initialCount = 0
    }
}
