/*
 * Holds the hi and lo strings that Gson reads from an embed's src object.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VideoSrc(
    @SerializedName("hi") val hi: String?,
    @SerializedName("lo")val lo: String?,
)
