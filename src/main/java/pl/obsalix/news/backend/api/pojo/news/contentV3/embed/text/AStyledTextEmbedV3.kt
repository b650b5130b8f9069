/*
 * Wraps the joined embedText of its text-node children in the HTML tag chosen by its type. Because
 * the children can be styled nodes too, styles nest through recursion. Validation requires a type
 * that isStyledTextEmbed accepts before it checks the children.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text

import androidx.annotation.Keep
import com.google.common.util.concurrent.j0
import embed.EmbedTextNode
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3Type
import com.google.gson.annotations.SerializedName

@Keep
data class AStyledTextEmbedV3(
    @SerializedName("type")
    private val rawType: AEmbedV3Type?,

    @SerializedName("children")
    private val rawChildren: List<AEmbedV3>?
) : AEmbedV3(), EmbedTextNode {

    private val children: List<EmbedTextNode>
        get() = rawChildren!!.mapNotNull { it as? EmbedTextNode }

    private val text: String
        get() = children.joinToString("", transform = EmbedTextNode::embedText)
    private val type: AEmbedV3Type
        get() = rawType!!

    /**
     * For example, a BOLD node whose child renders "a" gives <b>a</b>, and an ITALIC parent of
     * that gives <em><b>a</b></em>. Any type not listed falls through to the plain text.
     */
    override val embedText: String
        get() = when (type) {
            AEmbedV3Type.BOLD -> "<b>$text</b>"
            AEmbedV3Type.ITALIC -> "<em>$text</em>"
            AEmbedV3Type.UNDERLINE -> "<u>$text</u>"
            AEmbedV3Type.STRIKETHROUGH -> "<strike>$text</strike>"
            AEmbedV3Type.SUPERSCRIPT -> "<sup><small>$text</small></sup>"
            AEmbedV3Type.SUBSCRIPT -> "<sub><small>$text</small></sub>"
            else -> text
        }

    override fun processAndValidate(): String? {
        // A null or non-styled type returns this fixed error, and the children check is skipped.
        val typeError = if (rawType != null && rawType.isStyledTextEmbed()) null else "Not a styled text embed"
        return typeError ?: j0.y(rawChildren, "children")
    }
}
