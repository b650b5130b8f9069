/*
 * Gson-mapped parameters of a video embed, kept by @Keep; every field is nullable, so absent keys
 * read as null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.api.Validatable

@Keep
data class AVideoParams(
    @SerializedName("title") val title: String?,
    @SerializedName("headline") val headline: String?,
    @SerializedName("src_signature") val source: String?,
    @SerializedName("attachment_type") val attachmentType: String?,
    @SerializedName("attachment_ident") val attachmentId: String?,
    @SerializedName("src") val src: VideoSrc?,
    @SerializedName("type") val type: AVideoExternalSourceTypeV3?,
    @SerializedName("id") val id: String?,
) : Validatable {
    /**
     * Always returns null, since none of the fields are checked.
     */
    override fun processAndValidate(): String? = null
}
