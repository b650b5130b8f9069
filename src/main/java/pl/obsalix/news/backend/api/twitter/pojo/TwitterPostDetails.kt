package pl.obsalix.news.backend.api.twitter.pojo

import json.JsonFieldName

/**
 * Holds only the embed markup read from the response's "html" key.
 */
class TwitterPostDetails(
        @JsonFieldName("html") val html: String
)
