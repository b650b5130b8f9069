package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.social

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing JSON keys leave them null.
 */
@Keep
data class ASocialParams(
    @field:SerializedName("url") val url: String? = null, // used by facebook, pinterest, spotify, tiktok
    @field:SerializedName("id") val id: String? = null, // used by instagram, twitter, telegram
    @field:SerializedName("width") val width: Int? = null,
    @field:SerializedName("height") val height: Int? = null,
    @field:SerializedName("user") val user: String? = null, // used by twitter
)
