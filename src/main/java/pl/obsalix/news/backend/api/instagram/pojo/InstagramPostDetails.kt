package pl.obsalix.news.backend.api.instagram.pojo

import json.JsonFieldName

/**
 * Carries only the embed markup for an Instagram post, with no width.
 */
class InstagramPostDetails (
        @JsonFieldName("html") val html: String
)
