package pl.obsalix.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pl.obsalix.news.list.type.home.HomeFragment

/**
 * Run once the home tab is shown: goes back to the home page and scrolls its list to the area
 * with this id (a switched-off area is not on the page: the list stays where it is).
 */
class AreaNavigationAction(private val areaId: String, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        MainActivityNavigator(activity, 0).invoke()
        val home = findHome(activity.supportFragmentManager) ?: return
        val position = home.service.memoryDb.autoRefreshAreas.indexOfFirst { it.id == areaId }
        if (position >= 0) home.binding.list.post { home.binding.list.scrollToPosition(position) }
    }

    private fun findHome(manager: FragmentManager): HomeFragment? {
        for (fragment: Fragment in manager.fragments) {
            if (fragment is HomeFragment && fragment.view != null) return fragment
            if (fragment.isAdded) findHome(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }
}
