package pl.obsalix.news.backend.api.pojo.weather.place

import serialization.JsonFieldName
import serialization.Required

/**
 * JvmOverloads adds a no-argument constructor, since every parameter has a default.
 */
data class ADataPlaceResponse @JvmOverloads constructor(
    @Required @JsonFieldName("data") private val rawData: APlaceResponse? = null
) {
    val data: APlaceResponse? get() = rawData
}
