package androidx.viewpager2.widget

import ads.tracking.Analytics
import pl.obsalix.news.list.ListPagerFragment

/**
 * Page callback of the home tab's channel pager (kind 1): a selected channel page (page 0 is the
 * home page) is tracked as a channel list view.
 */
class b_2(private val fragment: ListPagerFragment, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val channel = fragment.pagerAdapter?.pages?.getOrNull(position - 1) ?: return
        Analytics.trackChannel(channel.title, true)
    }
}
