/*
 * Holds photo fields under their JSON names, for example description becomes title. The only rule
 * is on attachment_ident, and every other field may be null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.photo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.google.common.util.concurrent.j0

import app.api.Validatable

@Keep
internal data class APhotoParams(
    @SerializedName("source_signature") val source: String?,
    @SerializedName("author_signature") val author: String?,
    @SerializedName("description") val title: String?,
    @SerializedName("attachment_ident") val attachmentIdent: String?,
    @SerializedName("link") val url: String?
) : Validatable {
    override fun processAndValidate() = j0.x(attachmentIdent, "attachment_ident")
}
