/*
 * Gson maps the JSON key html into this single-field holder.
 */
package pl.obsalix.news.backend.api.spotify.pojo

import com.google.gson.annotations.SerializedName

class SpotifyPostDetails(
    @SerializedName("html")
    val html: String
)
