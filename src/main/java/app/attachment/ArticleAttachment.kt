/*
 * Holds one article attachment and derives its display state once, at construction: the playback
 * mode from the type, a consent flag from the optional geo block and the stored country, and
 * whether a placeholder is shown. processAndValidate checks that the field each type depends on is
 * present, and getSourceId then picks the identifier.
 */
package app.attachment

import app.api.Validatable
import app.embed2.Embed
import app.embed5.GeoBlock
import com.google.common.util.concurrent.j0
import pl.obsalix.news.backend.AppPreferences
import pl.obsalix.news.backend.api.pojo.news.AttachmentType

class ArticleAttachment(
    val title: String? = null,
    val description: String? = null,
    val attachmentId: String? = null,
    val caption: String? = null,
    val type: AttachmentType,
    val embedApiUrl: String? = null,
    geoBlock: GeoBlock? = null,
    val isInline: Boolean = true,
): Embed(), Validatable {
    var resolvedUrl: String? = null
    var isAllowed: Boolean = false
    var noMargins: Boolean = false
    var isLoaded: Boolean = false

    /**
     * HLS attachments start in Live mode and all other types in News; the var can be changed
     * afterwards.
     */
    var playbackMode: NewsSection = if (type == AttachmentType.HLS) NewsSection.Live else NewsSection.News

    /**
     * True only when a geoBlock was given and isCountryBlocked returns true for the saved country
     * code, or for the app default when none is saved; with no geoBlock it is false.
     */
    val hasConsent: Boolean = geoBlock?.let {
        val countryCode = AppPreferences.countryCode ?: AppPreferences.appDefaultCountryCode
        it.isCountryBlocked(countryCode)
    } ?: false

    /**
     * Shown only for non-inline OBSALIX_ATTACHMENT items whose hasConsent is false.
     */
    val showPlaceholder: Boolean = (type == AttachmentType.OBSALIX_ATTACHMENT && !hasConsent && !isInline)

    /**
     * Prefers attachmentId; if both it and embedApiUrl are null, the !! throws
     * NullPointerException.
     */
    fun getSourceId(): String = attachmentId ?: embedApiUrl!!

    override fun processAndValidate(): String? {
        // OBSALIX_ATTACHMENT and YOUTUBE need attachmentId, and every other type needs
        // embedApiUrl. Null means valid.
        val error = if (type == AttachmentType.OBSALIX_ATTACHMENT || type == AttachmentType.YOUTUBE) j0.x(attachmentId, "attachmentId") else j0.x(embedApiUrl, "embedApiUrl")
        // Appends the type to a non-null error so the message shows which rule failed.
        return if (error != null) "$error for type $type" else null
    }
}
