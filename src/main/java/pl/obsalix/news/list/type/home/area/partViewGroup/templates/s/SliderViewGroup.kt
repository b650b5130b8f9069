/*
 * Shows a section's links in a paging ViewPager with a TabLayout page indicator inflated into a
 * ConstraintLayout. refreshPager builds a SliderPagerAdapter from the section's links and the
 * event listener, installs it while keeping the current page, links the tabs and reveals the
 * pager. eventListener and section are lateinit, so they must be assigned before refreshPager
 * runs, either directly or through onAttachedToWindow.
 */
package pl.obsalix.news.list.type.home.area.partViewGroup.templates.s

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import layout.Area
import app.navigation2.NewsEventListener
import pl.obsalix.news.R
import pl.obsalix.news.list.type.home.area.DynamicHeightViewPager
import androidx.viewpager.widget.ViewPager
import section.SectionKey
import app.livestatus.SliderPagerAdapter
import app.livestatus.SliderTask
import app.viewbinding.ListItemBinding
import app.disposables.a_2

/**
# SliderViewGroup

Pager z newsami sekcji i wskaźnikiem stron; adapter ustawiany w [refreshPager].

 */

class SliderViewGroup(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    @JvmField
    val binding: ListItemBinding
    @JvmField
    val pageChangeHelper = a_2()

    lateinit var eventListener: NewsEventListener
    lateinit var section: SectionKey
    lateinit var area: Area
    /**
     * Both accessors cast the binding's generic views, so the layout must hold these exact types
     * or a ClassCastException follows.
     */
    val pager: DynamicHeightViewPager
        get() = binding.icon as DynamicHeightViewPager
    val tabLayout: TabLayout
        get() = binding.content as TabLayout

    // inicjacja

    init {

        val root = LayoutInflater.from(context)
            .inflate(R.layout.item_slider_view_with_label, this, false)
        addView(root)
        binding = ListItemBinding.bind(root)
    }

    // metody przedefiniowane

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs refreshPager on attach only while the pager is still INVISIBLE; refreshPager makes
        // it VISIBLE, so later attaches skip this call.
        if (
            pageChangeHelper.f() == 0 &&
            (binding.icon as View).visibility == View.INVISIBLE
        ) {
            refreshPager()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pageChangeHelper.d()
    }

    fun refreshPager() {
        section.section.links.let {
            SliderPagerAdapter(
                context, it, eventListener
            )
        }.also {
            val pager: ViewPager = binding.icon as DynamicHeightViewPager
            // The page index is read before the new adapter is set and restored without animation,
            // so a refresh keeps the visible page.
            val current = pager.currentItem
            val recyclerView = binding.icon as DynamicHeightViewPager
            recyclerView.run {
                // Only a start padding of the horizontalAppMargins dimension is applied; the other
                // three sides are reset to 0.
                setPadding(
                    this@SliderViewGroup.context.resources.getDimensionPixelSize(R.dimen.horizontalAppMargins),
                    0,
                    0,
                    0
                )
                adapter = it
                setCurrentItem(current, false)
            }
            (binding.content as TabLayout).setupWithViewPager(recyclerView)
            recyclerView.visibility = View.VISIBLE
        }
    }

    companion object {

        const val NO_STATE = 0

        /** How long after a page change the edge callback runs, in milliseconds. */
        const val SCHEDULE_EDGE_CALLBACK = 500
    }

    val edgeCallbackStart = SliderTask(this, 0)

    @JvmField
    val edgeCallbackEnd = SliderTask(this, 1)
}
