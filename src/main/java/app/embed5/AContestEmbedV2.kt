/*
 * Carries a contest url read from XML into a ContestEmbed.
 */
package app.embed5

import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Element
import app.embed2.ContestEmbed
import app.embed2.Embed

data class AContestEmbedV2(
    @param:Element(name = "url")
    @field:Element(name = "url", required = false)
    private val rawUrl: String?
) : BaseEmbed() {
    override fun processAndValidate() = j0.x(rawUrl, "url")
    /**
     * rawUrl!! throws NullPointerException when the url element was absent.
     */
    override fun toEmbed(): Embed = ContestEmbed(rawUrl!!)
}
