package pl.obsalix.news.backend.api.spotify.pojo

import json.JsonFieldName

/**
 * Holds only the embed markup read from the response's "html" key.
 */
class SpotifyPostDetails(
    @JsonFieldName("html")
    val html: String
)
