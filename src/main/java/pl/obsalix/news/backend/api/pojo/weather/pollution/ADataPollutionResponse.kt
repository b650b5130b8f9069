package pl.obsalix.news.backend.api.pojo.weather.pollution

import json.JsonFieldName
import json.JsonNullable

data class ADataPollutionResponse(
    @JsonFieldName("data")
    @JsonNullable
    private val rawData: APollutionResponse? = null
) {
    /**
     * Null when the response has no "data" object.
     */
    fun getData() = rawData
}
