/*
 * Reads an audio element into nullable fields through Simple XML constructor injection.
 * processAndValidate checks the two fields it needs, and toEmbed turns the object into an
 * AudioEmbed. toEmbed reads type and embedUrl, which assert non-null, so it throws
 * NullPointerException unless attachmentType and embedUrl were both present.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed

import app.embed2.AudioEmbed
import app.embed2.Embed
import app.embed5.BaseEmbed
import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.AudioType

@Root(name = "audio")
internal data class AAudioEmbedV2(
        @field:Element(name = "title", required = false)
        @param:Element(name = "title")
        val title: String? = null,
        @field:Element(name = "source", required = false)
        @param:Element(name = "source")
        val source: String? = null,
        @field:Element(name = "attachmentId", required = false)
        @param:Element(name = "attachmentId")
        val attachmentId: String? = null,
        @field:Element(name = "attachmentExt", required = false)
        @param:Element(name = "attachmentExt")
        val attachmentExt: String? = null,
        @field:Element(name = "attachmentType", required = false)
        @param:Element(name = "attachmentType")
        private val rawType: AudioType? = null,
        @field:Element(name = "embedUrl", required = false)
        @param:Element(name = "embedUrl")
        private val rawEmbedUrl: String? = null
) : BaseEmbed() {

    /**
     * Throws NullPointerException when attachmentType was missing from the XML.
     */
    val type: AudioType
        get() = rawType!!

    val embedUrl: String
        get() = rawEmbedUrl!!

    /**
     * attachmentType is checked first. If that call gives a non-null result, it is returned and
     * the embedUrl check is skipped; otherwise the embedUrl result is returned.
     */
    override fun processAndValidate(): String? {
        return j0.w(rawType, "attachmentType") ?: j0.x(rawEmbedUrl, "embedUrl")
    }

    override fun toEmbed(): Embed {
        return AudioEmbed(
                title = title,
                source = source,
                attachmentId = attachmentId,
                attachmentExt = attachmentExt,
                type = type,
                embedUrl = embedUrl
        )
    }
}
