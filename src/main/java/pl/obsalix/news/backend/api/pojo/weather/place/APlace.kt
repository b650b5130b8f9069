/*
 * Place record from the weather data whose getters replace missing JSON values with defaults
 * instead of null.
 */
package pl.obsalix.news.backend.api.pojo.weather.place

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Required

data class APlace @JvmOverloads constructor(
    @Required @SerializedName("id") private val rawId: Long? = null,
    @Required @SerializedName("name") private val rawName: String? = null,
    @Required @SerializedName("zoneId") private val rawTimezone: String? = null
) {
    /**
     * A missing id reads as 0, and a missing name or zoneId reads as an empty string.
     */
    val id: Long get() = rawId ?: 0L
    val name: String get() = rawName ?: ""
    val timezone: String get() = rawTimezone ?: ""
}
