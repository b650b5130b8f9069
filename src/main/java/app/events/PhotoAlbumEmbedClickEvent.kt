/*
 * Data class holding an AlbumPhotoEmbed, which it also passes to EventWrapper with 0.
 */
package app.events

import app.navigation2.EventWrapper
import pl.obsalix.news.backend.pojo.news.embed.AlbumPhotoEmbed

data class PhotoAlbumEmbedClickEvent(val embed: AlbumPhotoEmbed) : EventWrapper(embed, 0)
