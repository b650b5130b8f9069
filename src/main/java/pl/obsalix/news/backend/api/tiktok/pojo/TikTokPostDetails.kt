package pl.obsalix.news.backend.api.tiktok.pojo

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds only the embed markup read from the response's "html" key.
 */
class TikTokPostDetails(
    @JsonFieldName("html") val html: String
)
