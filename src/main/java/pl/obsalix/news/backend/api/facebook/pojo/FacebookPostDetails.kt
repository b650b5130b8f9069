/*
 * Gson model for a Facebook post's embeddable HTML and its width.
 */
package pl.obsalix.news.backend.api.facebook.pojo

import com.google.gson.annotations.SerializedName

class FacebookPostDetails (
        @SerializedName("html") val html: String,
        @SerializedName("width") val width: Int
)
