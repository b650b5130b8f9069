package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.photo

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

import com.google.common.util.concurrent.j0

import app.api.Validatable

@Keep
internal data class APhotoParams(
    @JsonFieldName("source_signature") val source: String?,
    @JsonFieldName("author_signature") val author: String?,
    @JsonFieldName("description") val title: String?,
    @JsonFieldName("attachment_ident") val attachmentIdent: String?,
    @JsonFieldName("link") val url: String?
) : Validatable {
    /**
     * Only attachment_ident is checked. The other fields may be null and are defaulted by the
     * embed.
     */
    override fun processAndValidate() = j0.x(attachmentIdent, "attachment_ident")
}
