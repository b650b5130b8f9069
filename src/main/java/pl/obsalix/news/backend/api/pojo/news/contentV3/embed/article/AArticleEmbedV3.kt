/*
 * Gson fills this from an article embed object and turns it into a NEWS ArticleEmbed; validation
 * reports only on the raw url, and the cover contributes just its attachmentId.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.article

import androidx.annotation.Keep
import com.google.common.util.concurrent.x
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.NewsContentType
import pl.obsalix.news.backend.api.pojo.news.contentV3.ACoverV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import app.embed2.ArticleEmbed
import app.embed2.Embed

@Keep
data class AArticleEmbedV3(
    @field:SerializedName("url")
    private val rawUrl: String?,
    @field:SerializedName("cover")
    private val cover: ACoverV3?,
    @field:SerializedName("headline")
    private val title: String?,
) : AEmbedV3() {
    private val attachmentId: String?
        get() = cover?.attachmentId
    /**
     * Throws NullPointerException when rawUrl is null, so toEmbed depends on it being present.
     */
    private val url: String
        get() = rawUrl!!

    override fun processAndValidate(): String? = rawUrl.x("url")

    /**
     * No separator is added: baseUrl "site/" with url "news/1" gives "site/news/1".
     */
    override fun toEmbed(baseUrl: String): Embed = ArticleEmbed(
        contentType = NewsContentType.NEWS,
        title = title,
        attachmentId = attachmentId,
        linkDesktop = baseUrl + url,
    )
}
