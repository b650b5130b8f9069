/*
 * Handles broadcasts from notification actions. It reads the notification's event values from the
 * intent extras and logs a close or a click. On a click, it also unwraps an Intent stored under
 * EXTRA_INTENT and starts it only when it resolves to an activity in this app's own package. The
 * extras must hold the event values, because a null result fails the non-null cast. Other actions
 * are ignored.
 */
package pl.obsalix.news.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import util.BundleUtils

import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import ads.tracking.NotificationEventValues

class NotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        with(intent.extras?.let {
            BundleUtils.getSerializable(it, "NOTIFICATION_EXTRAS_EVENT_VALUES", NotificationEventValues::class.java)
        } as NotificationEventValues) {
            when (intent.action) {
                "pl.obsalix.news.fcm.ACTION_CANCEL" ->
                    Analytics.trackNotification(AnalyticsEvent.PUSH_CLOSE_EVENT, this)
                "pl.obsalix.news.fcm.ACTION_MAIN_CLICK" -> {
                    Analytics.trackNotification(AnalyticsEvent.PUSH_CLICK_EVENT, this)
                    val notifyIntent: Intent? =
                        intent.extras?.let { BundleUtils.getParcelable(it, Intent.EXTRA_INTENT, Intent::class.java) }
                            ?.takeIf { isOwnActivity(context, it) }
                    // setFlags replaces any flags the wrapped intent already had. NEW_TASK is
                    // needed because the activity is started from a receiver context.
                    notifyIntent?.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    notifyIntent?.let { context.startActivity(it) }
                }
            }
        }
    }

    /**
     * Returns false when no activity resolves, because the null package name then differs from
     * this app's package name.
     */
    private fun isOwnActivity(context: Context, target: Intent): Boolean =
        target.resolveActivity(context.packageManager)?.packageName == context.packageName
}
