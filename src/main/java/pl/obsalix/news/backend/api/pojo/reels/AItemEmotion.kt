/*
 * Holds one emotion's name and total read from JSON, with defaults for values that are missing or
 * cannot be parsed.
 */
package pl.obsalix.news.backend.api.pojo.reels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AItemEmotion(
    @Expose
    @SerializedName("name")
    private val rawName: EmotionType? = null,

    @Expose
    @SerializedName("sum")
    private val rawSum: String? = null
) {
    /**
     * The total arrives as a string, so "12" gives 12, while null or "abc" gives 0.
     */
    val sumCount: Int
        get() = rawSum?.toIntOrNull() ?: 0

    val emotionTypeOrUnknown: EmotionType
        get() = rawName ?: EmotionType.UNKNOWN

}
