package pl.obsalix.news.backend.api.tiktok.pojo

import json.JsonFieldName

/**
 * Holds only the embed markup read from the response's "html" key.
 */
class TikTokPostDetails(
    @JsonFieldName("html") val html: String
)
