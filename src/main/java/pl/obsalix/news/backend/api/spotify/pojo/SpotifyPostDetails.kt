package pl.obsalix.news.backend.api.spotify.pojo

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds only the embed markup read from the response's "html" key.
 */
class SpotifyPostDetails(
    @JsonFieldName("html")
    val html: String
)
