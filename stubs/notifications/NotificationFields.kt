// The query properties of the notification entity (DNotification), which ObjectBox's generated model gives; that model
// (MyObjectBox and the entity infos) is not set up in this build, so each property is set once it is.
package notifications

import pl.obsalix.news.backend.db.notification.DNotification
import io.objectbox.Property

object NotificationFields {
    @JvmStatic
    lateinit var expiresAt: Property<DNotification>
}
