package xi

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.functions.Callback2
import app.log.Logger
import functions.Action
import notifications2.NotificationHelper
import pl.obsalix.news.ObsalixNewsApplication
import pl.obsalix.news.R
import pl.obsalix.news.fcm.NotificationActionReceiver
import push.PushHelper

/**
 * Push messaging once installed: the app as its delegate and the push service it was installed
 * with. Shows the app's push notifications; a tap or a swipe goes through NotificationActionReceiver.
 */
class MessagingHolder(@JvmField val delegate: Application, @JvmField val pushHelper: PushHelper) {

    /** Passes the device's push token to [onSuccess]. */
    fun fetchId(context: Context, onSuccess: Callback2, onFailure: Callback2) {
        pushHelper.requestToken(context, onFailure, onSuccess)
    }

    fun showPushNotification(message: PushMessage) {
        if (!NotificationHelper.areNotificationsEnabled(delegate as ObsalixNewsApplication)) {
            Logger.tree.debug("Notifications are disabled, push not shown")
            return
        }
        val values = NotificationHelper.mapPushData(message)
        val id = System.currentTimeMillis().toInt()
        // The launcher activity, with the message's "url" or "link" for MainActivity to open.
        val openIntent = delegate.packageManager.getLaunchIntentForPackage(delegate.packageName)
            ?.putExtras(android.os.Bundle().apply { message.data.forEach { (key, value) -> putString(key, value) } })
        val notification = NotificationCompat.Builder(delegate, delegate.getString(R.string.appNotificationChannelId))
            .setSmallIcon(R.mipmap.notification)
            .setContentTitle(values.title)
            .setContentText(message.notification?.body)
            .setAutoCancel(true)
            .setContentIntent(actionIntent(ACTION_MAIN_CLICK, id, values, openIntent))
            .setDeleteIntent(actionIntent(ACTION_CANCEL, id, values, null))
            .build()
        NotificationManagerCompat.from(delegate).notify(id, notification)
    }

    private fun actionIntent(
        action: String,
        id: Int,
        values: ads.tracking.NotificationEventValues,
        target: Intent?
    ): PendingIntent {
        val intent = Intent(delegate, NotificationActionReceiver::class.java)
            .setAction(action)
            .putExtra("NOTIFICATION_EXTRAS_EVENT_VALUES", values)
        target?.let { intent.putExtra(Intent.EXTRA_INTENT, it) }
        return PendingIntent.getBroadcast(delegate, id, intent, NotificationHelper.pendingIntentFlags)
    }

    /** Installs push messaging for the app with a push service, and registers the device. */
    class Installer {
        fun install(delegate: Application, onFailure: Action, pushHelper: PushHelper) {
            holder = MessagingHolder(delegate, pushHelper)
            pushHelper.initialize(delegate, onFailure) { Logger.tree.debug("Push registered"); Unit }
        }
    }

    companion object {
        const val ACTION_MAIN_CLICK = "pl.obsalix.news.fcm.ACTION_MAIN_CLICK"
        const val ACTION_CANCEL = "pl.obsalix.news.fcm.ACTION_CANCEL"

        /** Null until [installer] has installed push messaging; messages are dropped until then. */
        @JvmField
        var holder: MessagingHolder? = null

        @JvmField
        val installer = Installer()
    }
}
