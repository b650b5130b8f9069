/*
 * A list item whose text joins its text-node children; validation checks the raw children first
 * and only then the joined text.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.list

import androidx.annotation.Keep
import com.google.common.util.concurrent.x
import com.google.common.util.concurrent.y
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import embed.EmbedTextNode

@Keep
data class ALiEmbedV3(
    @field:SerializedName("children")
    private val rawChildren: List<AEmbedV3>?,
) : AEmbedV3() {
    /**
     * Throws when rawChildren is null; other node types are dropped, so nodes "a", a non-text
     * node, "b" give text "ab".
     */
    private val children get() =
        rawChildren!!.filterIsInstance<EmbedTextNode>()

    val text get() =
        children.joinToString(separator = "") { it.embedText }

    override fun processAndValidate(): String? =
        rawChildren.y("children") ?: text.x("text")
}
