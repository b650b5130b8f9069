package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Not Validatable, so hi and lo may both be null.
 */
@Keep
data class VideoSrc(
    @JsonFieldName("hi") val hi: String?,
    @JsonFieldName("lo")val lo: String?,
)
