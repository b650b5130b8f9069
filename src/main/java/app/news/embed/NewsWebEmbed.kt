/*
 * Embed that carries a web frame type and the URL it refers to.
 */
package app.news.embed

import app.embed2.Embed
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.web.WebFrameType

data class NewsWebEmbed(
    val type: WebFrameType,
    val url: String
) : Embed()
