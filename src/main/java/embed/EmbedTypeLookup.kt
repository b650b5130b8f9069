/*
 * Gives the AEmbedV3Type whose toString equals the given string, or null.
 */
package embed

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3Type

object EmbedTypeLookup {

    @JvmStatic
    fun findEmbedType(embedType: String?): AEmbedV3Type? {
        return AEmbedV3Type.entries.find { it.toString() == embedType }
    }
}
