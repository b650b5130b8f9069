/*
 * Renders a link node as an HTML anchor. The embedText of the child text nodes becomes the anchor
 * text, and params.url fills href. Children that are not text nodes are dropped by the safe cast.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text

import androidx.annotation.Keep
import com.google.common.util.concurrent.j0
import embed.EmbedTextNode
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import com.google.gson.annotations.SerializedName

@Keep
data class ALinkEmbedV3(
    @SerializedName("children")
    private val rawChildren: List<AEmbedV3>?,

    @SerializedName("params")
    private val rawParams: ATextParams?
) : AEmbedV3(), EmbedTextNode {

    private val children: List<EmbedTextNode>
        get() = rawChildren!!.mapNotNull { it as? EmbedTextNode }

    private val params: ATextParams
        get() = rawParams!!

    private val text: String
        get() = children.joinToString("", transform = EmbedTextNode::embedText)
    private val url: String
        get() = params.url!!

    /**
     * For example, children rendering "Go" with url "u" give <a href="u">Go</a>. A null children
     * list, params or url throws here through !!.
     */
    override val embedText: String
        get() = "<a href=\"$url\">$text</a>"

    // Returns the first validation error, or null when everything is present
    override fun processAndValidate(): String? {
        // The elvis chain stops at the first non-null check result, so params.url is read only
        // after the params check has yielded null.
        return j0.y(rawChildren, "children")
            ?: j0.w(rawParams, "params")
            ?: j0.x(params.url, "url")
    }
}
