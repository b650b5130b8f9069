package pl.obsalix.news.backend.api.pojo.weather.pogoda

import com.google.gson.annotations.SerializedName as JsonFieldName
import androidx.annotation.Nullable as JsonNullable

data class ADailyWeatherParameters(
    @JsonFieldName("maxTemp")
    @JsonNullable
    private val rawMaxTemp: String? = null,
    @JsonFieldName("minTemp")
    @JsonNullable
    private val rawMinTemp: String? = null,
    @JsonFieldName("iconId")
    @JsonNullable
    private val rawIconId: String? = null
) {
    /**
     * Strings may hold decimals: "21.7" truncates to 21 and "-3.9" to -3. Missing or unparsable
     * text gives 0.
     */
    val iconId get() = rawIconId?.toFloatOrNull()?.toInt() ?: 0
    val maxTempInt get() = rawMaxTemp?.toFloatOrNull()?.toInt() ?: 0
    val minTempInt get() = rawMinTemp?.toFloatOrNull()?.toInt() ?: 0
    val maxTempValue get() = rawMaxTemp?.toFloatOrNull()?.toInt() ?: 0

}
