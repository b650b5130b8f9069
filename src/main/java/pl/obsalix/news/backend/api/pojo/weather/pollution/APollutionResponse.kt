/*
 * Holds the "pollution" object of a decoded reply; getPollution returns it, or null when that
 * field is missing.
 */
package pl.obsalix.news.backend.api.pojo.weather.pollution

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class APollutionResponse(
    @Nullable
    @SerializedName("pollution")
    private val rawPollution: APollution? = null
) {
    fun getPollution() = rawPollution
}
