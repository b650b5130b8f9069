/*
 * Maps an article XML element to an ArticleEmbed. Every field is optional in the XML, yet toEmbed
 * reads category, attachmentId and linkDesktop through non-null assertions, and processAndValidate
 * passes exactly those three to j0 checks.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed

import app.embed5.BaseEmbed
import com.google.common.util.concurrent.j0
import app.embed2.ArticleEmbed
import app.embed2.Embed
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.NewsContentType

@Root(name = "article")
data class AArticleEmbedV2(
    @field:Element(name = "category", required = false)
    @param:Element(name = "category")
    private val rawContentType: NewsContentType? = null,
    @field:Element(name = "title", required = false)
    @param:Element(name = "title")
    val title: String? = null,
    @field:Element(name = "attachmentId", required = false)
    @param:Element(name = "attachmentId")
    private val rawAttachmentId: String? = null,
    @field:Element(name = "linkDesktop", required = false)
    @param:Element(name = "linkDesktop")
    private val rawLinkDesktop: String? = null
) : BaseEmbed() {

    /**
     * Throws NullPointerException when category was absent; title is the only field that may stay
     * null in the embed.
     */
    private val contentType: NewsContentType get() = rawContentType!!

    private val attachmentId: String get() = rawAttachmentId!!

    private val linkDesktop: String get() = rawLinkDesktop!!

    /**
     * The elvis chain returns the first non-null result in the order category, attachmentId,
     * linkDesktop, and once one is found it skips the checks after it.
     */
    override fun processAndValidate(): String? =
        j0.w(rawContentType, "category")
            ?: j0.x(rawAttachmentId, "attachmentId")
            ?: j0.x(rawLinkDesktop, "linkDesktop")

    override fun toEmbed(): Embed =
        ArticleEmbed(contentType, title, attachmentId, linkDesktop)
}
