package pl.obsalix.news.backend.api.twitter.pojo

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds only the embed markup read from the response's "html" key.
 */
class TwitterPostDetails(
        @JsonFieldName("html") val html: String
)
