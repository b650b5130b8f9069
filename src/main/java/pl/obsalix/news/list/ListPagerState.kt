package pl.obsalix.news.list

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed.FeedSource
import app.install.NewsService
import pl.obsalix.news.list.type.home.HomeFragment
import pl.obsalix.news.list.type.regular.RegularChannelFragment

/**
 * The pages of the home tab: the home page first, then one page per active channel of the main
 * page (pages), each titled by the channel.
 */
class ListPagerState(private val service: NewsService, fragmentManager: FragmentManager, pagesLifecycle: ListLambdaR) :
    FragmentStateAdapter(fragmentManager, pagesLifecycle.lifecycle) {

    val pages: List<FeedSource> = service.memoryDb.activeChannels

    val items: List<FeedSource>
        get() = pages

    override fun getItemCount() = pages.size + 1

    override fun createFragment(position: Int): Fragment =
        if (position == 0) {
            HomeFragment()
        } else {
            val channel = pages[position - 1]
            RegularChannelFragment().apply {
                arguments = bundleOf("channelId" to channel.sourceId, "templateType" to channel.layout.template.type)
            }
        }

    /** The tab title of a page: the menu's home item, then the channels' titles. */
    fun getTitle(position: Int): String =
        if (position == 0) service.menu.itemHome.title else pages[position - 1].title
}
