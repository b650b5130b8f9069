package pl.obsalix.news.backend.api.pojo.weather.pogoda

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable as JsonNullable

data class ADataWeatherWindowsResponse(
    @SerializedName("data")
    @JsonNullable
    private val rawData: AWeatherWindowsResponse? = null
) {
    /**
     * Returns null when the JSON has no "data" object.
     */
    fun getData() = rawData
}
