package tabconfig

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import pl.obsalix.news.list.ListPagerFragment

/** The tabs of the home tab's pager (kind 19): each titled as its page (ListPagerState). */
class CallbackAdapter(private val fragment: ListPagerFragment, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.pagerAdapter!!.getTitle(position)
    }
}
