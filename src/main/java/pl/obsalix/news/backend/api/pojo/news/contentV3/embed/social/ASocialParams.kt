package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field defaults to null, so missing JSON keys leave them null.
 */
@Keep
data class ASocialParams(
    @field:JsonFieldName("url") val url: String? = null, // used by facebook, pinterest, spotify, tiktok
    @field:JsonFieldName("id") val id: String? = null, // used by instagram, twitter, telegram
    @field:JsonFieldName("width") val width: Int? = null,
    @field:JsonFieldName("height") val height: Int? = null,
    @field:JsonFieldName("user") val user: String? = null, // used by twitter
)
