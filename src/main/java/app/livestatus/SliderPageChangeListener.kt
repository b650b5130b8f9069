/*
 * Reports each slider page selection to Analytics along with the slider area's id and a flag
 * marking whether an end page was reached, while scroll and scroll-state callbacks do nothing.
 */
package app.livestatus

import androidx.viewpager.widget.ViewPager
import pl.obsalix.news.list.type.home.area.DynamicHeightViewPager
import pl.obsalix.news.list.type.home.area.partViewGroup.templates.s.SliderViewGroup
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent

class SliderPageChangeListener(private val slider: SliderViewGroup) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, offsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // "do_konca" when the first or the last page is reached
        val p =
            if (position == 0) "do_konca"
            else {
                val adapter = (slider.binding.icon as DynamicHeightViewPager).adapter
                // With 5 items, position 4 gives 4 + 1 == 5 and reports "do_konca", while position
                // 2 reports "nie_do_konca". A null adapter also reports "nie_do_konca".
                if (adapter != null && position + 1 == (adapter as SliderPagerAdapter).items.size) "do_konca"
                else "nie_do_konca"
            }

        Analytics.trackEvent(
                AnalyticsEvent.SLIDER_SCROLL,
                p,
                slider.area.id
        )
    }
}
