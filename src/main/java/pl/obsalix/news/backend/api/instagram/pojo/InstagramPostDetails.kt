/*
 * Gson model holding an Instagram post's embeddable HTML markup.
 */
package pl.obsalix.news.backend.api.instagram.pojo

import com.google.gson.annotations.SerializedName

class InstagramPostDetails (
        @SerializedName("html") val html: String
)
