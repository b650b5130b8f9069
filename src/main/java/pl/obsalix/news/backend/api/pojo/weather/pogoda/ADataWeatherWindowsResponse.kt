package pl.obsalix.news.backend.api.pojo.weather.pogoda

import com.google.gson.annotations.SerializedName as JsonFieldName
import androidx.annotation.Nullable as JsonNullable

data class ADataWeatherWindowsResponse(
    @JsonFieldName("data")
    @JsonNullable
    private val rawData: AWeatherWindowsResponse? = null
) {
    /**
     * Returns null when the JSON has no "data" object.
     */
    fun getData() = rawData
}
