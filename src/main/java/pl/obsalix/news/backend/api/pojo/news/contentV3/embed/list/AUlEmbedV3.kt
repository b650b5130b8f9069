/*
 * Converts list-item children into a UlEmbed; items stay empty until processAndValidate has run,
 * so toEmbed must follow validation.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.list

import androidx.annotation.Keep
import com.google.common.util.concurrent.y
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import app.embed2.Embed
import embed2.UlEmbed

@Keep
data class AUlEmbedV3(
    @field:SerializedName("children")
    private val rawChildren: List<AEmbedV3>?,
) : AEmbedV3() {
    /**
     * Not part of the data class constructor, so equals, hashCode and copy ignore it.
     */
    private var items = emptyList<String>()

    override fun processAndValidate(): String? {
        rawChildren.y("children")?.let { return it }

        // Any child other than ALiEmbedV3 is dropped here, and each item becomes that child's
        // joined text.
        items = rawChildren!!
            .filterIsInstance<ALiEmbedV3>()
            .map { it.text }
        return items.y("items")
    }

    override fun toEmbed(baseUrl: String): Embed =
        UlEmbed(items = items)
}
