/*
 * Text box Embed variant with required text that may also carry a title and a PhotoEmbed.
 */
package app.embed2

import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

data class TextBoxPhotoEmbed(
    val title: String?,
    val text: String,
    val photo: PhotoEmbed?
) : Embed()
