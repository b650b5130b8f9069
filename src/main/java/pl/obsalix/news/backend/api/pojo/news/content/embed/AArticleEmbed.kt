/*
 * Models an article embed read from XML, whose category, attachmentId and linkDesktop getters are
 * non-null views of optional raw fields, and checks those three fields in turn.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed

import com.google.common.util.concurrent.j0 as h

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import pl.obsalix.news.backend.api.pojo.news.NewsContentType

import app.embed5.BaseEmbed

@Root(name = "article")
data class AArticleEmbed(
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
     * Each getter throws NullPointerException when its element was missing from the XML.
     */
    val contentType get() = rawContentType!!
    val attachmentId get() = rawAttachmentId!!
    val linkDesktop get() = rawLinkDesktop!!

    /**
     * The elvis chain returns the first non-null check result and skips the later checks, and
     * title is not checked.
     */
    override fun processAndValidate(): String? =
        h.w(rawContentType, "category")
            ?: h.x(rawAttachmentId, "attachmentId")
            ?: h.x(rawLinkDesktop, "linkDesktop")
}
