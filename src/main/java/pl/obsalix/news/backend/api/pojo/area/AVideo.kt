/*
 * Converts a deserialized video description into an ArticleAttachment and validates it through
 * that attachment. Each toAttachment call builds a new attachment from the raw fields plus the
 * current resolvedUrl, so resolvedUrl must be set before conversion to reach the result.
 * processAndValidate builds its own attachment, which is not kept. Equality and hashing ignore
 * resolvedUrl.
 */
package pl.obsalix.news.backend.api.pojo.area

import app.api.Validatable
import app.attachment.ArticleAttachment
import app.attachment.NewsSection
import app.embed5.GeoBlock
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.AttachmentType

class AVideo(
        @SerializedName("attachmentId")
        private val rawAttachmentId: String? = null,

        @SerializedName("attachmentExt")
        private val rawAttachmentExt: String? = null,

        @SerializedName("engineName")
        private val rawEngineName: AVideoEngineName?,

        @SerializedName("externalEmbed")
        private val rawExternalEmbed: String? = null,

        @SerializedName("geoBlockCountryWhiteList")
        private val rawGeoBlockCountryWhiteList: List<String>? = emptyList(),

        @SerializedName("geoBlockCountryList")
        private val rawGeoBlockCountryList: List<String>? = emptyList(),

        @SerializedName("url")
        private val rawUrl: String? = null,

        @SerializedName("type")
        private val rawType: AttachmentType? = null
): Validatable {

    /**
     * The value is copied into the attachment when toAttachment runs, so later changes do not
     * reach attachments already built.
     */
    var resolvedUrl: String? = null

    fun toAttachment() = ArticleAttachment(
            null,
            geoBlock = GeoBlock(
                    rawCountryBlackList = rawGeoBlockCountryList?.joinToString(","),
                    rawCountryWhiteList = rawGeoBlockCountryWhiteList?.joinToString(",")
            ),
            attachmentId = rawAttachmentId ?: rawExternalEmbed,
            caption = rawAttachmentExt,
            embedApiUrl = rawUrl,
            type = (rawType ?: AttachmentType.UNKNOWN).let {
                // A missing or UNKNOWN type is derived from the engine name, which is itself
                // treated as UNKNOWN when missing.
                if (it == AttachmentType.UNKNOWN) {
                    (rawEngineName ?: AVideoEngineName.UNKNOWN).asAttachmentType()
                } else it
            }
    ).apply {
        isLoaded = true
        // Chooses SgLive only when the raw type is HLS, so a type derived from the engine name
        // does not affect this choice.
        playbackMode = if ((rawType ?: AttachmentType.UNKNOWN) == AttachmentType.HLS) NewsSection.SgLive else NewsSection.Sg
        // Copies this video's resolvedUrl onto the attachment's. The qualifier is needed because
        // inside apply the unqualified name resolves to the attachment first.
        resolvedUrl = this@AVideo.resolvedUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AVideo) return false

        if (rawAttachmentId != other.rawAttachmentId) return false
        if (rawAttachmentExt != other.rawAttachmentExt) return false
        if (rawEngineName != other.rawEngineName) return false
        if (rawExternalEmbed != other.rawExternalEmbed) return false
        if (rawGeoBlockCountryWhiteList != other.rawGeoBlockCountryWhiteList) return false
        if (rawGeoBlockCountryList != other.rawGeoBlockCountryList) return false
        if (rawUrl != other.rawUrl) return false
        if (rawType != other.rawType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawAttachmentId?.hashCode() ?: 0
        result = 31 * result + (rawAttachmentExt?.hashCode() ?: 0)
        result = 31 * result + (rawEngineName?.hashCode() ?: 0)
        result = 31 * result + (rawExternalEmbed?.hashCode() ?: 0)
        result = 31 * result + (rawGeoBlockCountryWhiteList?.hashCode() ?: 0)
        result = 31 * result + (rawGeoBlockCountryList?.hashCode() ?: 0)
        result = 31 * result + (rawUrl?.hashCode() ?: 0)
        result = 31 * result + (rawType?.hashCode() ?: 0)
        return result
    }

    /**
     * Validation is delegated to a freshly built attachment, so its result reflects the raw fields
     * and the current resolvedUrl.
     */
    override fun processAndValidate() = toAttachment().processAndValidate()

    override fun toString(): String {
        return "AVideo(rawAttachmentId=$rawAttachmentId, rawAttachmentExt=$rawAttachmentExt, rawEngineName=$rawEngineName, rawExternalEmbed=$rawExternalEmbed, rawGeoBlockCountryWhiteList=$rawGeoBlockCountryWhiteList, rawGeoBlockCountryList=$rawGeoBlockCountryList, rawUrl=$rawUrl, rawType=$rawType)"
    }
}
