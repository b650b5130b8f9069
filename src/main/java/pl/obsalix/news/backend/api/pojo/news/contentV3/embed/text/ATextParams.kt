package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only value has no default, so callers must pass it, even as null.
 */
@Keep
data class ATextParams(
    @JsonFieldName("value")
    val value: String?,
    @JsonFieldName("content")
    val content: String? = null,
    @JsonFieldName("author")
    val author: String? = null,
    @JsonFieldName("url")
    val url: String? = null
)
