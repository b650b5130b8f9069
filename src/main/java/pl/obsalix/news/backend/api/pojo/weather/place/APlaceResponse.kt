/*
 * Middle layer of the place response: it holds the place object under the key place, and that
 * object is null when absent.
 */
package pl.obsalix.news.backend.api.pojo.weather.place

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Required

data class APlaceResponse @JvmOverloads constructor(
    @Required @SerializedName("place") private val rawPlace: APlace? = null
) {
    val place: APlace? get() = rawPlace
}
