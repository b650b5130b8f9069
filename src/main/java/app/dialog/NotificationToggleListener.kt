/*
 * Click handler for the notification settings screen: action 0 calls navigateUp on what b_2.f
 * returns for the fragment's view; any other action saves the switch state as the push preference
 * and reports it to analytics.
 */
package app.dialog

import android.view.View
import com.google.android.play.core.appupdate.b_2
import app.viewbinding.NotificationSettingsBinding
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.settings.NotificationSettingsFragment
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent

class NotificationToggleListener(val fragment: NotificationSettingsFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> b_2.f(fragment.requireView()).navigateUp()
            else -> with(fragment.binding!! as NotificationSettingsBinding) {
                val isChecked = switchView.isChecked
                AppPreferences.pushEnabled = isChecked
                Analytics.trackEvent(if (isChecked) AnalyticsEvent.NOTIFICATION_SETTINGS_ON else AnalyticsEvent.NOTIFICATION_SETTINGS_OFF)
            }
        }
    }
}
