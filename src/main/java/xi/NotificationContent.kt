package xi

import android.net.Uri

/** The notification payload of a push message: its image, title and text. */
data class NotificationContent(
    val uri: Uri?,
    val title: String?,
    val body: String?
)
