/*
 * Turns a "children" JSON array into a text box embed. Its text joins the embedText of every child
 * that is an EmbedTextNode, with no separator, and drops children of any other type.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.textbox

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0
import app.embed2.Embed
import app.embed2.TextBoxEmbed
import embed.EmbedTextNode
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3

@Keep
data class ATextBoxEmbedV3(
    @SerializedName("children")
    private val rawChildren: List<AEmbedV3>?
) : AEmbedV3() {

    private val children: List<EmbedTextNode>
        get() = rawChildren!!.filterIsInstance<EmbedTextNode>()

    private val text: String
        get() = children.joinToString("") { it.embedText }

    /**
     * The ?: chain returns the first non-null j0 result. The text getter asserts that rawChildren
     * is non-null, so it is read only after the children check has returned null.
     */
    override fun processAndValidate(): String? =
        j0.y(rawChildren, "children")
            ?: j0.w(text, "text")

    override fun toEmbed(baseUrl: String): Embed = TextBoxEmbed(text)
}
