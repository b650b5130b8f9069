/*
 * Handles the app's one notification channel and its push data. createNotificationChannel makes
 * the channel once, on API 26 and above. areNotificationsEnabled reports the system state on those
 * versions and a stored preference below them. pendingIntentFlags chooses the flags by SDK level.
 * mapPushData turns an incoming push message into tracking values with a delivery type, url and
 * title.
 */
package notifications2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.content.getSystemService
import ads.tracking.NotificationEventValues
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import pl.obsalix.news.backend.AppPreferences
import xi.PushMessage

object NotificationHelper {

    /**
     * Android reads this as a delay of 100 ms, then 500 ms of vibration, then a 500 ms pause.
     */
    private val vibrationPattern =
        longArrayOf(
            100,
            500,
            500,
        )

    @Suppress("InlinePropertyGetter")
    val pendingIntentFlags: Int
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 (S) on, each PendingIntent must state whether it is mutable, so
                // FLAG_IMMUTABLE is added.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

    fun areNotificationsEnabled(application: ObsalixNewsApplication): Boolean {
        // Notifications count as enabled only when they are allowed for the app, the channel
        // exists and its importance is not 0 (IMPORTANCE_NONE).
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The !! throws if the system service is missing.
            val notificationManager =
                application.getSystemService<NotificationManager>()!!

            val areEnabled = notificationManager.areNotificationsEnabled()
            val channel =
                notificationManager.getNotificationChannel(
                    application.getString(R.string.appNotificationChannelId),
                )
            (channel != null) && (channel.importance != 0) && areEnabled
        } else {
            // Below API 26 there are no channels, so the stored push preference decides.
            AppPreferences.pushEnabled
        }
    }

    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService<NotificationManager>()!!

            val channel =
                notificationManager.getNotificationChannel(
                        context.getString(R.string.appNotificationChannelId),
                    )

            // The channel is created only when it is missing, so settings the user changed on it
            // stay as they are.
            if (channel == null) {
                val appName =
                    context.getString(R.string.app_name)
                val channelName =
                    context.getString(R.string.notificationChannelTitle, appName)
                val notificationImportance =
                    NotificationManager.IMPORTANCE_DEFAULT

                val notificationChannel =
                    NotificationChannel(
                            context.getString(R.string.appNotificationChannelId),
                            channelName,
                            notificationImportance,
                        )
                        .apply {
                            description =
                                context.getString(
                                    R.string.notificationChannelDescription,
                                    appName,
                                )
                            enableVibration(true)
                            vibrationPattern =
                                NotificationHelper.vibrationPattern
                            enableLights(true)
                        }

                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    fun mapPushData(message: PushMessage): NotificationEventValues {
        val messageData = message.data
        val messageNotification = message.notification
        // A message with a notification payload counts as "manual", and a data-only message counts
        // as "auto".
        val delivery =
            if (messageNotification != null) {
                "manual"
            } else {
                "auto"
            }
        // Uses "url", then "link", then an empty string when neither key is present.
        val articleUrl =
            messageData["url"] ?: messageData["link"] ?: ""
        // The notification title wins over the data title; with neither, the title is empty.
        val title =
            messageNotification?.title ?: messageData["title"] ?: ""
        return NotificationEventValues(
                type = delivery,
                url = articleUrl,
                title = title,
            )
    }
}
