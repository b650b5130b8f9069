package navigation

import androidx.fragment.app.Fragment
import pl.obsalix.news.MainActivity
import pl.obsalix.news.view.component.bottomnavigation.ObsalixBottomNavigationView

/** The activity a screen is shown in, as its screens reach it: MainActivity and its bottom bar. */
class FragmentHost(val activity: MainActivity) {
    fun bottomNavigation(): ObsalixBottomNavigationView = activity.getBottomNavigation()

    /** The floating mini-player's controller. */
    val sheetController get() = activity.videoFloatingController

    companion object {
        @JvmStatic
        fun of(fragment: Fragment) = FragmentHost(fragment.requireActivity() as MainActivity)
    }
}
