/*
 * Holds a quote's text and optional author read from XML and turns them into a CitationEmbed.
 */
package app.embed5

import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Element
import app.embed2.CitationEmbed
import app.embed2.Embed

data class ACitationEmbedV2(
    @param:Element(name = "text")
    @field:Element(name = "text", required = false)
    private val text: String?,
    @param:Element(name = "author")
    @field:Element(name = "author", required = false)
    private val author: String?
) : BaseEmbed() {
    override fun processAndValidate() = j0.x(text, "text")
    /**
     * text!! throws NullPointerException if text is null, while author may stay null.
     */
    override fun toEmbed(): Embed = CitationEmbed(text!!, author)
}
