/*
 * Holds the poll id read from JSON; APollEmbedV3 checks it before use.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class APollParams(
    @SerializedName("id") val id: String?,
)
