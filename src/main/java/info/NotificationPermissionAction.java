/*
 * Handles the two buttons of the notification prompt, chosen by caseIndex. Case 0 enables
 * notifications: on API 33+ it checks the POST_NOTIFICATIONS runtime permission and either
 * accepts, shows the rationale snackbar or launches the permission request. On older versions it
 * checks only whether the app's notifications are enabled. Any other value declines: it stores the
 * answer in preferences, tracks the cancel event and moves to the next screen.
 */
package info;

import android.content.Context;
import android.os.Build;

import functions.Action;

import androidx.core.app.NotificationManagerCompat;

import androidx.core.content.ContextCompat;

import pl.obsalix.news.backend.AppPreferences;
import pl.obsalix.news.info.NotificationInfoFragment;

import ads.tracking.Analytics;
import ads.tracking.AnalyticsEvent;

import kotlin.Unit;

public final class NotificationPermissionAction implements Action {
    public final int caseIndex;
    public final NotificationInfoFragment fragment;

    public NotificationPermissionAction(NotificationInfoFragment notificationInfoFragment, int i) {
        this.caseIndex = i;
        this.fragment = notificationInfoFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Context context = this.fragment.requireContext();
                if (Build.VERSION.SDK_INT >= 33) {
                    // The runtime notification permission only exists from API 33, hence the
                    // version check.
                    int checkSelfPermission = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS");
                    NotificationInfoFragment notificationInfoFragment = this.fragment;
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    if (checkSelfPermission == 0) {
                        notificationInfoFragment.acceptNotifications();
                    } else if (notificationInfoFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        this.fragment.showPermissionSnackbar();
                    } else {
                        this.fragment.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                } else if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    this.fragment.showPermissionSnackbar();
                } else {
                    this.fragment.acceptNotifications();
                }
                return Unit.INSTANCE;
            default:
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                appPreferences.getClass();
                // The question is recorded as answered and pushes are stored as off.
                appPreferences.setPushQuestionShowed(true);
                appPreferences.setPushEnabled(false);
                Analytics.INSTANCE.trackEvent(AnalyticsEvent.INFO_NOTIFICATION_CANCEL, null, null);
                // The decline path moves to the next screen directly, while case 0 leaves that to
                // the fragment methods it calls.
                this.fragment.navigateNext();
                return Unit.INSTANCE;
        }
    }
}
