/*
 * Wraps a params object whose articles become an ArticleListEmbed; validation checks params, then
 * delegates to AArticleListParams.processAndValidate, and toEmbed converts each article with the
 * same baseUrl.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.article

import androidx.annotation.Keep
import com.google.common.util.concurrent.w
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import app.embed2.ArticleEmbed
import app.embed2.ArticleListEmbed
import app.embed2.Embed

@Keep
data class AArticleListEmbedV3(
    @field:SerializedName("params")
    private val params: AArticleListParams?,
) : AEmbedV3() {
    private val articles: List<AArticleEmbedV3> get() = params!!.articles

    override fun processAndValidate(): String? {
        params.w("params")?.let { return it }

        return params!!.processAndValidate()
    }

    /**
     * The cast holds because AArticleEmbedV3.toEmbed always builds an ArticleEmbed.
     */
    override fun toEmbed(baseUrl: String): Embed = ArticleListEmbed(
        ArrayList(articles.map { it.toEmbed(baseUrl) as ArticleEmbed }),
    )
}
