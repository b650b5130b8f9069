/*
 * Serializable holder of a notification's type, url and title for tracking.
 */
package ads.tracking

import java.io.Serializable

data class NotificationEventValues(
    val type: String,
    val url: String,
    val title: String
): Serializable
