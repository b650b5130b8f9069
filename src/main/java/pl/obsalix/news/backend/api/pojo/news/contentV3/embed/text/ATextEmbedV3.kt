/*
 * Leaf text node: its embedText is the value string from params with no markup added. This is the
 * base case that link, styled and paragraph nodes join together.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text

import androidx.annotation.Keep
import com.google.common.util.concurrent.j0
import embed.EmbedTextNode
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import com.google.gson.annotations.SerializedName

@Keep
data class ATextEmbedV3(
    @SerializedName("params")
    private val rawParams: ATextParams?
) : AEmbedV3(), EmbedTextNode {

    private val text: String
        get() = rawParams!!.value!!

    override val embedText: String
        get() = text

    override fun processAndValidate(): String? {
        // The !! is reached only after the params check has yielded null.
        return j0.w(rawParams, "params")
            ?: j0.x(rawParams!!.value, "value")
    }
}
