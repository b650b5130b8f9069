package pl.obsalix.news.backend.api.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.feed.FeedSource
import app.navigation.NavigationTab
import extensions.mainActivity
import pl.obsalix.news.SettingsViewModel

/** The navigation of a screen that is not a tab of its own (the channels list). */
fun navigator(fragment: Fragment) = Navigator(fragment)

class Navigator(private val fragment: Fragment) {

    /**
     * Shows the channel's page in the home tab: the channel pager (ListPagerFragment) observes the
     * activity's shared view model and turns to the page of the channel id set there.
     */
    fun openChannel(channel: FeedSource) {
        val activity = fragment.mainActivity()
        activity.getBottomNavigation().switchToPage(NavigationTab.HOME) {
            ViewModelProvider(activity)[SettingsViewModel::class.java].liveData.value = channel.sourceId
        }
    }
}
