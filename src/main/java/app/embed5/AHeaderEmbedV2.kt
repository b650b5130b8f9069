/*
 * Carries header text read from XML into a HeaderEmbed.
 */
package app.embed5

import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Element
import app.embed2.Embed
import app.embed2.HeaderEmbed

data class AHeaderEmbedV2(
    @param:Element(name = "text")
    @field:Element(name = "text", required = false)
    private val rawText: String?
) : BaseEmbed() {
    override fun processAndValidate() = j0.x(rawText, "text")
    /**
     * rawText!! throws when no text was read, so a null text never reaches HeaderEmbed.
     */
    override fun toEmbed(): Embed = HeaderEmbed(rawText!!)
}
