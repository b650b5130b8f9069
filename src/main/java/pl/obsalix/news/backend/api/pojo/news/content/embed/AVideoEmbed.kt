/*
 * Models a video embed parsed from a "video" XML element, whose required identifier depends on
 * attachmentType. The raw fields hold what was parsed, and the getters derive non-null values from
 * them. Some getters assert non-null, and type falls back to UNKNOWN. videoPlacement is chosen
 * from type once, when the object is built, and the display flags are changed afterwards by
 * callers. processAndValidate chooses which identifier must be present for the parsed type.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.AttachmentType
import app.embed5.BaseEmbed
import app.embed5.GeoBlock
import app.attachment.NewsSection as VideoPlacement
import com.google.common.util.concurrent.x as validateRequired

@Root(name = "video")
open class AVideoEmbed(

    @field:Element(name = "title", required = false)
    @param:Element(name = "title")
    val title: String? = null,

    @field:Element(name = "source", required = false)
    @param:Element(name = "source")
    val source: String? = null,

    @field:Element(name = "attachmentId", required = false)
    @param:Element(name = "attachmentId")
    private val rawAttachmentId: String? = null,

    @field:Element(name = "attachmentExt", required = false)
    @param:Element(name = "attachmentExt")
    val attachmentExt: String? = null,

    @field:Element(name = "attachmentType", required = false)
    @param:Element(name = "attachmentType")
    private val rawType: AttachmentType? = null,

    @field:Element(name = "embedApiUrl", required = false)
    @param:Element(name = "embedApiUrl")
    private val rawEmbedApiUrl: String? = null,

    @field:Element(name = "geoBlock", required = false)
    @param:Element(name = "geoBlock")
    val geoBlock: GeoBlock? = null,

) : BaseEmbed() {
    val attachmentId: String
        get() = rawAttachmentId!!
    val embedApiUrl: String
        get() = rawEmbedApiUrl!!
    /**
     * Uses attachmentId when it is present and falls back to embedApiUrl, so it throws only when
     * both are missing.
     */
    val programId: String
        get() = rawAttachmentId ?: rawEmbedApiUrl!!
    /**
     * An absent attachmentType reads as UNKNOWN, which sends validation down the embedApiUrl
     * branch.
     */
    val type: AttachmentType
        get() = rawType ?: AttachmentType.UNKNOWN
    /**
     * Evaluated once, at construction: HLS gives Live, and any other type, UNKNOWN included, gives
     * News. Being a var, it is not recomputed, and a later assignment overrides it.
     */
    var videoPlacement: VideoPlacement = if (type == AttachmentType.HLS) {
        VideoPlacement.Live
    } else {
        VideoPlacement.News
    }
    var isOnFloatingLayer: Boolean = false
        /**
         * Writable only from inside the same module.
         */
        internal set
    var hideElementDescription: Boolean = false
    var hideMargins: Boolean = false
    var originNewsUrl: String? = null

    /**
     * Without a geoBlock, no country counts as blocked.
     */
    fun isBlockedInCountry(countryCode: String): Boolean =
        geoBlock?.isCountryBlocked(countryCode) ?: false

    override fun processAndValidate(): String? {
        // OBSALIX_ATTACHMENT needs attachmentId. Every other type needs embedApiUrl instead,
        // including UNKNOWN when attachmentType is absent.
        val required = when (type) {
            AttachmentType.OBSALIX_ATTACHMENT -> rawAttachmentId.validateRequired("attachmentId")
            else -> rawEmbedApiUrl.validateRequired("embedApiUrl")
        }
        // A non-null result gets the type appended, so a message M for an HLS video becomes "M for
        // type HLS". A null result is returned unchanged.
        return required?.run { "$this for type $type" }
    }
}
