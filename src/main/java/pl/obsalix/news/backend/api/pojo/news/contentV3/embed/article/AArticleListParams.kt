/*
 * Holds an article list's title, content and raw embed children; only children deserialised as
 * AArticleEmbedV3 count as articles, and validation checks that filtered list.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.article

import androidx.annotation.Keep
import com.google.common.util.concurrent.y
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import app.api.Validatable

@Keep
data class AArticleListParams(
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("content")
    val content: String?,
    @field:SerializedName("articles")
    private val rawArticles: List<AEmbedV3>?,
) : Validatable {
    /**
     * Recomputed on each access; null gives an empty list, and [article, list item] gives one
     * article.
     */
    val articles: List<AArticleEmbedV3>
        get() = rawArticles?.filterIsInstance<AArticleEmbedV3>()
            ?: emptyList()

    override fun processAndValidate(): String? {
        return articles.y("articles")
    }
}
