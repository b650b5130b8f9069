/*
 * Maps "params" to an ArticleAttachment of type OBSALIX_ATTACHMENT. It copies attachmentId, uses
 * source as the description and headline as the title.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0
import app.attachment.ArticleAttachment
import app.embed2.Embed
import pl.obsalix.news.backend.api.pojo.news.AttachmentType
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3

@Keep
data class AVideoEmbedV3(
    @SerializedName("params")
    private val rawParams: AVideoParams?
) : AEmbedV3() {

    private val params: AVideoParams
        get() = rawParams!!

    /**
     * The attachment id is reported under the key "attachment_ident". The asserting params getter
     * runs only after the rawParams check returned null.
     */
    override fun processAndValidate(): String? =
        j0.w(rawParams, "params")
            ?: j0.x(params.attachmentId, "attachment_ident")

    override fun toEmbed(baseUrl: String): Embed = ArticleAttachment(
        attachmentId = params.attachmentId,
        description = params.source,
        type = AttachmentType.OBSALIX_ATTACHMENT,
        title = params.headline
    )

}
