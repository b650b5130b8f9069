/*
 * Turns a paragraph node into a TextEmbed holding the joined embedText of its text-node children.
 * It does not implement EmbedTextNode itself, so when a paragraph appears as a child, the safe
 * casts in the other nodes drop it.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text

import androidx.annotation.Keep
import com.google.common.util.concurrent.j0
import app.embed2.Embed
import app.embed2.TextEmbed
import embed.EmbedTextNode
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import com.google.gson.annotations.SerializedName

@Keep
data class AParagraphEmbedV3(
    @SerializedName("children")
    private val rawChildren: List<AEmbedV3>?
) : AEmbedV3() {

    private val children: List<EmbedTextNode>
        get() = rawChildren!!.mapNotNull { it as? EmbedTextNode }

    private val text: String
        get() = children.joinToString("", transform = EmbedTextNode::embedText)

    override fun processAndValidate(): String? {
        return j0.y(rawChildren, "children")
    }

    /**
     * baseUrl is unused here. Reading text throws through !! when rawChildren is null, so
     * processAndValidate has to yield null first.
     */
    override fun toEmbed(baseUrl: String): Embed {
        return TextEmbed(text)
    }
}
