/*
 * Converts a citation embed from JSON into a CitationEmbed made of the params' content and author.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed

import androidx.annotation.Keep
import com.google.common.util.concurrent.j0
import app.embed2.CitationEmbed
import app.embed2.Embed
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text.ATextParams

@Keep
data class ACitationEmbedV3(
    @field:SerializedName("params") private val rawParams: ATextParams?
) : AEmbedV3() {
    private val params
        get() = rawParams!!

    /**
     * Throws NullPointerException if params or its content is missing.
     */
    private val content
        get() = params.content!!

    private val author
        get() = params.author

    override fun toEmbed(baseUrl: String): Embed =
        CitationEmbed(content, author)

    /**
     * The second check reads params, so it must stay behind the elvis; it runs only when the first
     * call returns null.
     */
    override fun processAndValidate(): String? =
        j0.w(rawParams, "params")
            ?: j0.w(params.content, "content")
}
