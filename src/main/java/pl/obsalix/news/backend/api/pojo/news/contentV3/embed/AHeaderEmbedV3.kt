/*
 * Builds a HeaderEmbed from the joined text of its text-node children.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed

import androidx.annotation.Keep
import com.google.common.util.concurrent.j0
import app.embed2.Embed
import app.embed2.HeaderEmbed
import com.google.gson.annotations.SerializedName
import embed.EmbedTextNode

@Keep
data class AHeaderEmbedV3(
    @field:SerializedName("children") private val rawChildren: List<AEmbedV3>?
) : AEmbedV3() {
    /**
     * Children that are not text nodes are dropped, and a null list throws.
     */
    private val children get() = rawChildren!!.filterIsInstance<EmbedTextNode>()

    /**
     * Joins with no separator: "Top " and "news" give "Top news".
     */
    private val text: String
        get() = children
            .joinToString(separator = "", transform = { it.embedText })

    /**
     * children is checked first because building text dereferences it; an empty joined string
     * reaches j0.w unchanged.
     */
    override fun processAndValidate(): String? =
        j0.y(rawChildren, "children") ?: j0.w(text, "text")

    override fun toEmbed(baseUrl: String): Embed =
        HeaderEmbed(text)
}
