/*
 * Handles taps on the app toolbar, chosen by actionType. Type 0 opens the toolbar menu as a popup
 * anchored on the icon. Type 1 tracks a logo click and switches the bottom navigation to the home
 * tab. Any other value launches the mail app whose package name is hard-coded, or opens its store
 * page when there is no launch intent. Each branch records its own analytics event, except the
 * menu.
 */
package app.toolbar

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.h1_2
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import pl.obsalix.news.MainActivity
import pl.obsalix.news.MainActivityNavigator
import pl.obsalix.news.R
import pl.obsalix.news.toolbar.AppToolbarView
import pl.obsalix.news.view.component.bottomnavigation.ObsalixBottomNavigationView
import app.navigation.NavigationTab

// actionType 0: toolbar menu, 1: logo, otherwise: mail app shortcut
class ToolbarActionListener constructor(
    private val toolbar: AppToolbarView,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // The themed wrapper applies R.style.PopupMenu to the popup, and the icon cast
                // requires that view to be an AppCompatImageView.
                val options = PopupMenu(
                    ContextThemeWrapper(toolbar.context,
                            R.style.PopupMenu),
                    toolbar.binding.icon as AppCompatImageView
                )
                options.getMenuInflater().inflate(R.menu.toolbar_menu, options.getMenu())
                // Menu item taps are handled by ToolbarMenuItemListener, which gets the same
                // toolbar.
                options.setOnMenuItemClickListener(ToolbarMenuItemListener(toolbar))
                options.show()
            }
            1 -> {
                Analytics.trackEvent(AnalyticsEvent.OBSALIX_LOGO_CLICK)
                // The logo click is tracked even when the context does not resolve to a
                // MainActivity; in that case nothing else happens.
                h1_2.a(toolbar.context).let { safely ->
                    if (safely != null && safely is MainActivity) {
                        val activity: MainActivity = safely
                        (activity.getBottomNavigation() as ObsalixBottomNavigationView).switchToPage(
                            NavigationTab.HOME,
                            MainActivityNavigator(activity, 0)
                        )
                    }
                }
            }
            else -> {
                val packageManager: PackageManager = toolbar.context.getPackageManager()
                // Null means no launchable activity was found for that package.
                val intent: Intent? = packageManager.getLaunchIntentForPackage("pl.obsalix.poczta_next")
                if (intent != null) {
                    // NEW_TASK lets the launch work even when toolbar.context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    toolbar.context.startActivity(intent)
                    // The app event is tracked only after startActivity returns without throwing.
                    Analytics.trackEvent(AnalyticsEvent.POCZTA_CLICK_APP)
                } else {
                    // app not installed: open its store page instead
                    com.bumptech.glide.c_2.p(toolbar.context, com.bumptech.glide.c_2.b(toolbar.context, toolbar.context.getString(R.string.mailAppMarketId)))
                    // The store event is tracked after the store call returns, whatever it did.
                    Analytics.trackEvent(AnalyticsEvent.POCZTA_CLICK_STORE)
                }
            }
        }
    }
}
