package pl.obsalix.news.backend.api.pojo.weather.pogoda

import json.JsonFieldName
import json.JsonNullable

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
