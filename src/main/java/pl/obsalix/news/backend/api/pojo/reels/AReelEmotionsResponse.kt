/*
 * Wraps the "emotions" JSON list and gives an empty list instead of null when the key is missing.
 */
package pl.obsalix.news.backend.api.pojo.reels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AReelEmotionsResponse(
    @Expose
    @SerializedName("emotions")
    private val rawData: List<AItemEmotion>? = null
) {
    val data: List<AItemEmotion>
        get() = rawData ?: listOf()
}
