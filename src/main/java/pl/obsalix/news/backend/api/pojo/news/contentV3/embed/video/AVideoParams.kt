package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

import app.api.Validatable

/**
 * Its validation always returns null, so no field is ever rejected and callers must handle nulls.
 */
@Keep
data class AVideoParams(
    @JsonFieldName("title") val title: String?,
    @JsonFieldName("headline") val headline: String?,
    @JsonFieldName("src_signature") val source: String?,
    @JsonFieldName("attachment_type") val attachmentType: String?,
    @JsonFieldName("attachment_ident") val attachmentId: String?,
    @JsonFieldName("src") val src: VideoSrc?,
    @JsonFieldName("type") val type: AVideoExternalSourceTypeV3?,
    @JsonFieldName("id") val id: String?,
) : Validatable {
    override fun processAndValidate(): String? = null
}
