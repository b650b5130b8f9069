package xi

/**
 * A push message as the app handles it, whichever service delivered it: the sender, the data
 * map, and the notification payload (null for a data-only message).
 */
data class PushMessage(
    val from: String?,
    val data: Map<String, String>,
    val notification: NotificationContent?
)
