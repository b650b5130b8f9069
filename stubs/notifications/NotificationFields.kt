// The query properties of the DNotification entity (the fields its queries compare).
package notifications

import pl.obsalix.news.backend.db.notification.DNotification
import io.objectbox.Property

object NotificationFields {
    @JvmField
    val expiresAt = Property(DNotification::class.java, "expireMs")
}
