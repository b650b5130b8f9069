package pl.obsalix.news.backend.api.pojo.weather.pollution

import json.JsonFieldName
import json.JsonNullable

data class APollutionResponse(
    @JsonNullable
    @JsonFieldName("pollution")
    private val rawPollution: APollution? = null
) {
    /**
     * Null when the "pollution" object is missing from the data.
     */
    fun getPollution() = rawPollution
}
