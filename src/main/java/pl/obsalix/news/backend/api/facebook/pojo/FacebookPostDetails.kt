package pl.obsalix.news.backend.api.facebook.pojo

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are non-null in Kotlin; html carries the post's embed markup.
 */
class FacebookPostDetails (
        @JsonFieldName("html") val html: String,
        @JsonFieldName("width") val width: Int
)
