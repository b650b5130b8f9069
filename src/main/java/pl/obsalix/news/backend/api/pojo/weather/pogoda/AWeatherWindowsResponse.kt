package pl.obsalix.news.backend.api.pojo.weather.pogoda

import json.JsonFieldName
import json.JsonNullable

data class AWeatherWindowsResponse(
    @JsonFieldName("windows")
    @JsonNullable
    private val rawWindows: List<AWindowDaily>? = null
) {
    /**
     * A missing or null "windows" list gives an empty list, never null.
     */
    fun getWindows() = rawWindows ?: emptyList()
}
