/*
 * Reads a video element and converts it to an ArticleAttachment. The raw nullable fields are
 * passed through without assertions, so toEmbed does not throw on missing values. The attachment
 * type decides which field processAndValidate checks and whether autoplay is set.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed

import app.attachment.ArticleAttachment
import app.embed2.Embed
import app.embed5.BaseEmbed
import app.embed5.GeoBlock
import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.AttachmentType

@Root(name = "video")
internal open class AVideoEmbedV2(
        @field:Element(name = "title", required = false)
        @param:Element(name = "title")
        private val title: String? = null,
        @field:Element(name = "source", required = false)
        @param:Element(name = "source")
        private val source: String? = null,
        @field:Element(name = "attachmentId", required = false)
        @param:Element(name = "attachmentId")
        private val rawAttachmentId: String? = null,
        @field:Element(name = "attachmentExt", required = false)
        @param:Element(name = "attachmentExt")
        private val attachmentExt: String? = null,
        @field:Element(name = "attachmentType", required = false)
        @param:Element(name = "attachmentType")
        private val rawType: AttachmentType? = null,
        @field:Element(name = "embedApiUrl", required = false)
        @param:Element(name = "embedApiUrl")
        private val rawEmbedApiUrl: String? = null,
        @field:Element(name = "geoBlock", required = false)
        @param:Element(name = "geoBlock")
        private val geoBlock: GeoBlock? = null
) : BaseEmbed() {

    /**
     * Only OBSALIX_ATTACHMENT and HLS autoplay; an absent attachmentType maps to UNKNOWN and gives
     * false.
     */
    private val autoplay: Boolean
        get() = type == AttachmentType.OBSALIX_ATTACHMENT || type == AttachmentType.HLS

    /**
     * A missing attachmentType becomes UNKNOWN, so validation and autoplay never see null.
     */
    private val type: AttachmentType
        get() = rawType ?: AttachmentType.UNKNOWN

    /**
     * OBSALIX_ATTACHMENT checks attachmentId, and every other type, including UNKNOWN, checks
     * embedApiUrl. A non-null message gets the type appended: message m for an HLS video becomes
     * "m for type HLS".
     */
    override fun processAndValidate() =
            (if (type == AttachmentType.OBSALIX_ATTACHMENT) j0.x(rawAttachmentId, "attachmentId") else j0.x(rawEmbedApiUrl, "embedApiUrl"))?.let { "$it for type $type" }

    /**
     * Receives type after the UNKNOWN fallback, and autoplay computed from it, rather than
     * rawType.
     */
    override fun toEmbed(): Embed =
            ArticleAttachment(title, source, rawAttachmentId, attachmentExt, type, rawEmbedApiUrl, geoBlock, autoplay)
}
