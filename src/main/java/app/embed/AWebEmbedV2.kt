/*
 * Turns a web-frame embed read from XML, whose type and objectUrl elements are both optional, into
 * a NewsWebEmbed, and compares instances by value.
 */
package app.embed

import app.embed2.Embed
import app.embed5.BaseEmbed
import app.news.embed.NewsWebEmbed
import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Element
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.web.WebFrameType

class AWebEmbedV2(
    @field:Element(name = "type", required = false)
    @param:Element(name = "type")
    private val rawType: WebFrameType?,

    @field:Element(name = "objectUrl", required = false)
    @param:Element(name = "objectUrl")
    private val rawUrl: String?
) : BaseEmbed() {

    override fun processAndValidate(): String? {
        return j0.w(rawType, "type") ?: j0.x(rawUrl, "objectUrl")
    }

    /**
     * Throws NullPointerException if either element was missing from the XML, so it needs both
     * fields present.
     */
    override fun toEmbed(): Embed {
        return NewsWebEmbed(rawType!!, rawUrl!!)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AWebEmbedV2) return false

        if (rawType != other.rawType) return false
        if (rawUrl != other.rawUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0, which matches equals treating two nulls as equal.
        var result = rawType.hashCode()
        result = 31 * result + rawUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "AWebEmbedV2(rawType=$rawType, rawUrl=$rawUrl)"
    }
}
