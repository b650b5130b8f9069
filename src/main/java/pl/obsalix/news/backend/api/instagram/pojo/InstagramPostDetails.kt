package pl.obsalix.news.backend.api.instagram.pojo

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries only the embed markup for an Instagram post, with no width.
 */
class InstagramPostDetails (
        @JsonFieldName("html") val html: String
)
