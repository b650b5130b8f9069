/*
 * Pairs an embed with its type and converts the embed only for known types.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed

import androidx.annotation.Keep
import app.embed2.Embed

@Keep
data class ACoverEmbedV3(
    val type: AEmbedV3Type,
    val embed: AEmbedV3?
) {
    /**
     * Yields null for an UNKNOWN type or a missing embed.
     */
    fun toEmbed(baseUrl: String): Embed? =
        if (type != AEmbedV3Type.UNKNOWN) embed?.toEmbed(baseUrl) else null
}
