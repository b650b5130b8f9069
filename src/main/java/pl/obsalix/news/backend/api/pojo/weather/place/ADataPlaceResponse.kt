/*
 * Outer wrapper for a place lookup response. It holds the nested object read from the JSON key
 * data.
 */
package pl.obsalix.news.backend.api.pojo.weather.place

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Required

data class ADataPlaceResponse @JvmOverloads constructor(
    @Required @SerializedName("data") private val rawData: APlaceResponse? = null
) {
    val data: APlaceResponse? get() = rawData
}
