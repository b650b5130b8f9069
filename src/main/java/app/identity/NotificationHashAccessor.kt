/*
 * Holds a function reference to DNotification's getHash, for reading notification hashes.
 */
package app.identity

import pl.obsalix.news.backend.db.notification.DNotification

object NotificationHashAccessor {


    val hashProperty = DNotification::getHash
}
