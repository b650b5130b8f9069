/*
 * Maps one day's weather values, which Gson reads as strings, and exposes them as whole numbers
 * through computed getters instead of the raw text.
 */
package pl.obsalix.news.backend.api.pojo.weather.pogoda

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class ADailyWeatherParameters(
    @SerializedName("maxTemp")
    @Nullable
    private val rawMaxTemp: String? = null,
    @SerializedName("minTemp")
    @Nullable
    private val rawMinTemp: String? = null,
    @SerializedName("iconId")
    @Nullable
    private val rawIconId: String? = null
) {
    /**
     * Each value is parsed as a Float and then cut to an Int, so "21.7" gives 21 and "-3.9" gives
     * -3, while null or unparsable text gives 0.
     */
    val iconId get() = rawIconId?.toFloatOrNull()?.toInt() ?: 0
    val maxTempInt get() = rawMaxTemp?.toFloatOrNull()?.toInt() ?: 0
    val minTempInt get() = rawMinTemp?.toFloatOrNull()?.toInt() ?: 0
    val maxTempValue get() = rawMaxTemp?.toFloatOrNull()?.toInt() ?: 0

}
