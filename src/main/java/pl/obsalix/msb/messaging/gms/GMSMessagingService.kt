/*
 * Receives Firebase Cloud Messaging callbacks and feeds them into the messaging setup held by
 * MessagingHolder. Each incoming message becomes a PushMessage; data-only payloads are
 * deduplicated through NewsService, and then the receipt is tracked in Analytics and
 * showPushNotification displays it. A token refresh reinstalls messaging with a GMS channel
 * factory. Both paths do nothing while MessagingHolder.holder is null.
 */
package pl.obsalix.msb.messaging.gms

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.install.NewsService
import notifications2.NotificationHelper
import pl.obsalix.news.ObsalixNewsApplication
import u1.GmsChannelFactory
import app.serialization2.LazySerializer
import ads.tracking.Analytics
import ads.tracking.AnalyticsEvent
import xi.MessagingHolder
import xi.NotificationContent
import xi.PushMessage
import app.log.Logger

class GMSMessagingService : FirebaseMessagingService() {
    // Deleted messages are not handled.
    override fun onDeletedMessages() {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        MessagingHolder.holder?.run {
            val from = remoteMessage.from
            val data = remoteMessage.data

            // Only notification messages carry content; data-only messages leave it null, which
            // triggers the duplicate check below.
            val content = if (remoteMessage.notification != null) {
                val notification = remoteMessage.notification!!
                NotificationContent(notification.imageUrl, notification.title, notification.body)
            } else {
                null
            }
            val message = PushMessage(from, data, content)
            Logger.tree.info("New Firebase message: $from\ndata: $data\nnotification: ${content?.let { "${it.body}, ${it.title}, ${it.uri}" }}")

            // Data-only messages are remembered so that the same payload is handled once.
            if (content == null) {
                // An empty data map is never treated as a duplicate or saved, so such messages are
                // still tracked and shown.
                val isDuplicated = data.isNotEmpty() && NewsService.isNotificationDuplicated(data)
                if (isDuplicated) {
                    Logger.tree.debug("Fcm notification is duplicated")
                    // This return is non-local, so it leaves onMessageReceived and skips analytics
                    // and display.
                    return
                }
                if (data.isNotEmpty()) {
                    NewsService.saveNotification(data)
                }
            }
            Analytics.trackNotification(AnalyticsEvent.PUSH_RECEIVED, NotificationHelper.mapPushData(message))
            showPushNotification(message)
        }
    }

    override fun onMessageSent(p0: String) {
    }

    override fun onNewToken(p0: String) {
        MessagingHolder.holder?.run {
            // delegate must be an ObsalixNewsApplication, or the cast throws.
            MessagingHolder.installer.install(delegate as ObsalixNewsApplication, LazySerializer(2), GmsChannelFactory())
            Logger.tree.debug("onNewToken $p0")
        }
    }

    override fun onSendError(p0: String, exception: Exception) {
    }
}
