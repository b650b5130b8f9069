/*
 * Wraps a single photo's params object. Validation checks the params field first and then the
 * params' own rule. toEmbed passes the values to PhotoEmbed in the order title, author, source,
 * attachment id, url. Missing text values become empty strings, while url may stay null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.photo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.google.common.util.concurrent.j0

import app.embed2.Embed

import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedV3
import pl.obsalix.news.backend.pojo.news.embed.PhotoEmbed

@Keep
internal data class APhotoEmbedV3(
    @SerializedName("params") private val rawParams: APhotoParams?
) : AEmbedV3() {
    private val params: APhotoParams get() = rawParams!!

    private val attachmentId: String get() = params.attachmentIdent ?: ""
    private val author: String get() = params.author ?: ""
    private val source: String get() = params.source ?: ""
    private val title: String get() = params.title ?: ""
    private val url: String? get() = params.url

    override fun processAndValidate(): String? {
        // The params getter uses !!, so it is reached only when the first check yields null.
        return (j0.w(rawParams, "params") ?: params.processAndValidate())
    }

    override fun toEmbed(baseUrl: String): Embed = PhotoEmbed(
        title,
        author,
        source,
        attachmentId,
        url
    )
}
