/*
 * Turns "params" into an ArticleAttachment whose id and embed URL depend on the source type. For
 * YOUTUBE, the id becomes attachmentId and there is no URL. For every other type, a URL is derived
 * and attachmentId is null. toEmbed reads the asserting getters, so it needs processAndValidate to
 * have returned null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0
import app.attachment.ArticleAttachment
import app.embed2.Embed
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3

@Keep
data class AVideoExtEmbedV3(
    @SerializedName("params")
    private val rawParams: AVideoParams?
) : AEmbedV3() {

    private val params: AVideoParams
        get() = rawParams!!

    private val rawId: String
        get() = params.id!!

    private val typeV3: AVideoExternalSourceTypeV3
        get() = params.type!!

    private val attachmentId: String?
        get() = if (typeV3 == AVideoExternalSourceTypeV3.YOUTUBE) rawId else null

    /**
     * A when used as a value with no else must cover every enum constant. For example, INTERIATV
     * with id "42" yields the tv-portal URL ending in "?id=42". UNKNOWN uses the id itself as the
     * URL.
     */
    private val embedUrl: String?
        get() = when (typeV3) {
            AVideoExternalSourceTypeV3.UNKNOWN -> rawId
            // rawId is appended directly after the fixed prefix, with nothing inserted between
            // them.
            AVideoExternalSourceTypeV3.PLUSCDN, AVideoExternalSourceTypeV3.PLUSCDN2 -> "https://embed.media-delivery.example${rawId}"
            AVideoExternalSourceTypeV3.INTERIATV -> "https://www.tv-portal.example/embed-video?id=${rawId}"
            AVideoExternalSourceTypeV3.YOUTUBE -> null
        }

    /**
     * Checks run in order: params, then id, then type. Each later read happens only when every
     * earlier check returned null.
     */
    override fun processAndValidate(): String? =
        j0.w(rawParams, "params")
            ?: j0.x(params.id, "id")
                ?: j0.w(params.type, "type")

    override fun toEmbed(baseUrl: String): Embed = ArticleAttachment(
        attachmentId = attachmentId,
        type = typeV3.asAttachmentType(),
        embedApiUrl = embedUrl,
        title = params.title,
        description = params.source
    )
}
