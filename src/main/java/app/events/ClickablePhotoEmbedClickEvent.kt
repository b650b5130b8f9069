/*
 * Wraps a clicked photo embed in an event, passing it and 0 to EventWrapper.
 */
package app.events

import app.navigation2.EventWrapper
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

data class ClickablePhotoEmbedClickEvent(val embed: PhotoEmbed) : EventWrapper(embed, 0)
