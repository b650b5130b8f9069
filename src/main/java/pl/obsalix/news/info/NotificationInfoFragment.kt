/*
 * Shows the onboarding screen that asks the user to allow notifications, then moves onboarding
 * forward. When the view is created it fills the shared info layout and gives each of its two
 * buttons a NotificationPermissionAction, with arguments 0 and 1. acceptNotifications saves the
 * consent flags in AppPreferences, logs an analytics event and calls navigateNext. navigateNext
 * creates the notification channel, then either opens the weather info screen or, if the location
 * question was already shown, updates the main activity's bottom menu.
 */
package pl.obsalix.news.info

import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.d1_2
import app.news.handlers.ActionClickListener
import com.google.android.play.core.appupdate.b_2
import com.google.android.material.snackbar.Snackbar
import fragments.CoroutineStarter
import info.BaseInfoFragment
import info.NotificationPermissionAction
import android.transition.Fade
import notifications2.NotificationHelper
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import app.support.TaggedCallback

class NotificationInfoFragment : BaseInfoFragment() {

    override fun isBottomMenuVisible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = Fade()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and above this flag is set as soon as the screen appears, before either button
        // is pressed.
        if (Build.VERSION.SDK_INT >= 33) AppPreferences.isPushQuestionShowedForAndroid13 = true
        binding.secondInfo.setIcon(R.drawable.ic_inapp_icon)
        binding.secondInfo.setTexts(R.string.info_notification_title, R.string.info_notification_desc)
        binding.secondInfo.setAdditionalIcon(R.drawable.ic_info_notif_3)
        setActionButton(R.string.info_notification_ok, NotificationPermissionAction(this, 0))
        showActionButton(R.string.info_notification_cancel, NotificationPermissionAction(this, 1))
    }

    /**
     * This is a field initializer, so the launcher is registered before the fragment starts, as
     * the activity result API requires; results go to TaggedCallback with argument 1.
     */
    @JvmField
    val notificationPermissionLauncher = registerForActivityResult(d1_2(2), TaggedCallback(this, 1))

    fun showPermissionSnackbar() {
        // A duration of -1 is Snackbar.LENGTH_SHORT; the host activity must contain a view with id
        // snackbarView.
        val snackbar = Snackbar.make(
            requireActivity().findViewById(R.id.snackbarView),
            getString(R.string.error_check_notification_permissions),
            -1
        )
        // The settings action is handled by ActionClickListener with argument 15.
        snackbar.setAction(getString(R.string.permission_settings), ActionClickListener(this, 15))
        snackbar.show()
    }

    fun acceptNotifications() {
        AppPreferences.isPushQuestionShowed = true
        AppPreferences.pushEnabled = true
        Analytics.trackEvent(AnalyticsEvent.INFO_NOTIFICATION_OK)
        navigateNext()
    }

    fun navigateNext() {
        // The channel is created on both branches below, so it exists whether or not onboarding
        // continues.
        NotificationHelper.createNotificationChannel(requireContext())
        // Onboarding moves on to the weather screen only while the location question is
        // unanswered; otherwise it ends here and the bottom menu is refreshed.
        if (AppPreferences.isLocalizationQuestionShowed.not())
            b_2.f(requireView())
                .navigate(R.id.action_notificationInfoFragment_to_weatherInfoFragment, null, null)
        else CoroutineStarter.requireMainActivity(this)
            .updateBottomMenu(false)
    }
}
