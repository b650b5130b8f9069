package pager

import androidx.viewpager2.widget.ViewPager2
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.news.NewsPagerFragment

/** The article pager's page changes: the news of the page shown becomes the pager's current news. */
class NewsPageChangeCallback(private val fragment: NewsPagerFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.currentNewsId = (fragment.adapter?.u(position) as ANewsEntry?)?.getId()
    }
}
