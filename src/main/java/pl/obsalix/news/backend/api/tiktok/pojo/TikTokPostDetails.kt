/*
 * Single-field Gson target; the JSON html key fills the property.
 */
package pl.obsalix.news.backend.api.tiktok.pojo

import com.google.gson.annotations.SerializedName

class TikTokPostDetails(
    @SerializedName("html") val html: String
)
