/*
 * Turns a livestream embed read from JSON into an app embed. processAndValidate returns the first
 * problem found, and toEmbed then maps the type: VIDEO becomes an HLS ArticleAttachment and AUDIO
 * becomes a live-stream AudioEmbed, both pointing at the url.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.livestream

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.google.common.util.concurrent.j0

import app.embed2.AudioEmbed
import app.embed2.Embed
import app.attachment.ArticleAttachment

import pl.obsalix.news.backend.api.pojo.news.AttachmentType
import pl.obsalix.news.backend.api.pojo.news.AudioType
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3

@Keep
internal data class ALiveStreamEmbedV3(
    @SerializedName("type") private val rawType: ALivestreamTypeV3?,
    @SerializedName("url") private val rawUrl: String?
) : AEmbedV3() {
    /**
     * Both getters use !!, so toEmbed needs type and url to be non-null.
     */
    private val embedUrl: String get() = rawUrl!!
    private val type: ALivestreamTypeV3 get() = rawType!!

    /**
     * Each elvis step runs only when the step before it yields null, so the first non-null message
     * is the result.
     */
    override fun processAndValidate() = j0.w(rawType, "type")
        ?: (if (rawType == ALivestreamTypeV3.UNKNOWN) "Unknown livestream type" else null)
        ?: j0.x(rawUrl, "url")

    override fun toEmbed(baseUrl: String) = when (type) {
        ALivestreamTypeV3.VIDEO -> ArticleAttachment(type = AttachmentType.HLS, embedApiUrl = embedUrl)
        ALivestreamTypeV3.AUDIO -> AudioEmbed(null, null, null, null, AudioType.LIVE_STREAM, embedUrl)
        // UNKNOWN is already reported by processAndValidate; this branch keeps the when
        // exhaustive.
        ALivestreamTypeV3.UNKNOWN -> Embed()
    }
}
