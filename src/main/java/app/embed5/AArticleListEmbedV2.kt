/*
 * Works like the album embed, but for articles: processAndValidate keeps each AArticleEmbedV2
 * whose own check returns null and logs the reason of the others, and toEmbed wraps the kept ones
 * in an ArticleListEmbed, so toEmbed needs processAndValidate to have run.
 */
package app.embed5

import app.log.Logger
import com.google.common.util.concurrent.j0
import org.simpleframework.xml.ElementList
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.AArticleEmbedV2
import app.embed2.ArticleEmbed
import app.embed2.ArticleListEmbed
import app.embed2.Embed

data class AArticleListEmbedV2(
    @param:ElementList(name = "articles")
    @field:ElementList(name = "articles", required = false)
    private val rawArticles: List<AArticleEmbedV2>?
) : BaseEmbed() {
    @Transient
    lateinit var articles: ArrayList<AArticleEmbedV2>

    override fun processAndValidate(): String? {
        // A null rawArticles yields an empty list, and callers get whatever j0.y returns for that
        // list.
        articles = ArrayList<AArticleEmbedV2>().apply {
            rawArticles?.forEach {
                it.processAndValidate()?.let {
                    Logger.log("AArticleEmbed is not valid, reason [$it]")
                } ?: add(it)
            }
        }
        return j0.y(articles, "articles")
    }

    /**
     * Each cast to ArticleEmbed throws if an item maps to another Embed type.
     */
    override fun toEmbed(): Embed =
        ArticleListEmbed(
            ArrayList(articles.map { it.toEmbed() as ArticleEmbed })
        )
}
