/*
 * Data class holding an ArticleAttachment, passed to EventWrapper with 0.
 */
package app.events

import app.attachment.ArticleAttachment
import app.navigation2.EventWrapper

data class VideoPlayEvent(val aVideoEmbed: ArticleAttachment) : EventWrapper(aVideoEmbed, 0)
