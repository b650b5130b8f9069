/*
 * Holds one video's ids, optional title and origin, number, placement section and autoplay flag.
 */
package ads.tracking

import app.attachment.NewsSection

data class EventProgramData(
    val videoId: String,
    val title: String?,
    val attachmentId: String,
    val origin: String?,
    val videoNr: Int,
    val videoPlacement: NewsSection,
    val isAutoPlay: Boolean
)
