/*
 * Models an audio embed read from XML with every element optional, where validation checks only
 * the attachment type and embed URL, which the type and embedUrl getters expose as non-null.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed

import com.google.common.util.concurrent.j0 as h

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import pl.obsalix.news.backend.api.pojo.news.AudioType

import app.embed5.BaseEmbed

@Root(name = "audio")
data class AAudioEmbed(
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
     * Both getters throw NullPointerException if the matching element was absent.
     */
    val type get() = rawType!!
    val embedUrl get() = rawEmbedUrl!!

    /**
     * Returns the first non-null check result, checking attachmentType before embedUrl, and
     * returns null when neither check yields one, while title, source, attachmentId and
     * attachmentExt are never checked.
     */
    override fun processAndValidate(): String? {
        h.w(rawType, "attachmentType")?.also {
            return it
        }

        h.x(rawEmbedUrl, "embedUrl")?.also {
            return it
        }

        return null
    }
}
