/*
 * Gson-mapped params shared by the text nodes. ATextEmbedV3 reads value and ALinkEmbedV3 reads
 * url. Every field is nullable, so the nodes check them during validation.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.text

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ATextParams(
    @SerializedName("value")
    val value: String?,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("url")
    val url: String? = null
)
