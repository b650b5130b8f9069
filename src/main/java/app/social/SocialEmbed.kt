/*
 * Pairs a SocialType with its SocialEmbedData payload so it can be used as an Embed.
 */
package app.social

import app.embed2.Embed
import pl.obsalix.news.backend.pojo.news.embed.social.SocialType

data class SocialEmbed(val type: SocialType, val data: SocialEmbedData): Embed()
