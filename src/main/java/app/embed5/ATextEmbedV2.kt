/*
 * Reads an element's own text content, bound through @Text rather than a child element, into a
 * TextEmbed.
 */
package app.embed5

import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Text
import app.embed2.Embed
import app.embed2.TextEmbed

data class ATextEmbedV2(
    @param:Text
    @field:Text(required = false)
    private val rawTex: String?
) : BaseEmbed() {
    override fun processAndValidate() = j0.x(rawTex, "text")
    /**
     * Throws NullPointerException if the content was null.
     */
    override fun toEmbed(): Embed = TextEmbed(rawTex!!)
}
