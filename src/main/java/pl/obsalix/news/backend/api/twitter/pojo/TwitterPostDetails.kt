/*
 * Gson reads the JSON html key into this one property.
 */
package pl.obsalix.news.backend.api.twitter.pojo

import com.google.gson.annotations.SerializedName

class TwitterPostDetails(
        @SerializedName("html") val html: String
)
