/*
 * Maps a "params" object holding "src" to an ArticleAttachment of type UNKNOWN whose embedApiUrl
 * is that src. The getters assert that params and src are non-null, so toEmbed relies on
 * processAndValidate having returned null first.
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
data class ADwVideoExtEmbedV3(
    @SerializedName("params")
    private val rawParams: ADwVideoParams?
) : AEmbedV3() {

    private val params: ADwVideoParams
        get() = rawParams!!

    private val embedUrl: String
        get() = params.src!!

    override fun processAndValidate(): String? =
        j0.w(rawParams, "params")
            ?: j0.x(params.src, "src")

    override fun toEmbed(baseUrl: String): Embed = ArticleAttachment(
        type = AttachmentType.UNKNOWN,
        embedApiUrl = embedUrl
    )
}
