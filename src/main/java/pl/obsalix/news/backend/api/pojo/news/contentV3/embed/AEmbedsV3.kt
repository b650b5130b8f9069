/*
 * Holds the embeds read from the JSON children array, in order.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AEmbedsV3(
    @field:SerializedName("children")
    val embeds: List<AEmbedV3>
)
