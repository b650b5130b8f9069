/*
 * One listener per button of the area ordering screen, chosen by mode. Mode 0 goes back: if edit
 * mode is on, it first saves the order and tracks a cancel, then it navigates up. Mode 1 turns
 * edit mode on. Any other mode saves the order, then tracks a confirm.
 */
package areas

import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import android.view.View
import app.navigation.NavigationTab
import com.google.android.play.core.appupdate.b_2
import fragments.CoroutineStarter
import pl.obsalix.news.MainActivityNavigator
import pl.obsalix.news.channel.AreasOrderFragment
import pl.obsalix.news.view.component.bottomnavigation.ObsalixBottomNavigationView

class AreasOrderClickListener(val fragment: AreasOrderFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (fragment.adapter.editMode) {
                    fragment.saveOrder()
                    Analytics.trackEvent(AnalyticsEvent.CATEGORY_EDIT_CANCEL)
                }
                b_2.f(fragment.requireView()).navigateUp()
            }

            1 -> fragment.setEditMode(true)

            else -> {
                fragment.saveOrder()
                // When the view model's runWithEditMode flag is set, confirming moves to the home
                // tab instead of staying here with edit mode off.
                if (fragment.viewModel.runWithEditMode) {
                    val activity = CoroutineStarter.mainActivity(fragment)
                    (activity.binding.imagePlug as ObsalixBottomNavigationView).switchToPage(NavigationTab.HOME, MainActivityNavigator(activity, 0))
                } else {
                    fragment.setEditMode(false)
                }

                Analytics.trackEvent(AnalyticsEvent.CATEGORY_EDIT_OK)
            }
        }
    }

}
