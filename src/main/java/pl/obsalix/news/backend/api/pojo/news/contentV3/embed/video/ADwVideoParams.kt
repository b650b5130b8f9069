/*
 * Holds the "src" string of a video "params" object, which may be null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.video

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ADwVideoParams(
    @SerializedName("src")
    val src: String?
)
