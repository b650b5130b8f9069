/*
 * Reads a quiz's attachment id, url and title from XML and builds a QuizEmbed from them.
 */
package app.embed5

import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Element
import app.embed2.Embed
import app.embed2.QuizEmbed

data class AQuizEmbedV2(
    @param:Element(name = "attachmentId")
    @field:Element(name = "attachmentId", required = false)
    private val rawAttachmentId: String?,
    @param:Element(name = "url")
    @field:Element(name = "url", required = false)
    private val rawUrl: String?,
    @param:Element(name = "title")
    @field:Element(name = "title", required = false)
    private val rawTitle: String?
) : BaseEmbed() {
    /**
     * The elvis calls j0.x on the url only when the attachmentId call returned null, so at most
     * one result comes back.
     */
    override fun processAndValidate() = j0.x(rawAttachmentId, "attachmentId") ?: j0.x(rawUrl, "url")
    /**
     * Both the attachment id and the url must be non-null here or !! throws, and a missing title
     * becomes an empty string.
     */
    override fun toEmbed(): Embed = QuizEmbed(rawAttachmentId!!, rawUrl!!, rawTitle.orEmpty())
}
