package pl.obsalix.news.backend.api.pojo.weather.place

import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.serialization.Required

data class APlace @JvmOverloads constructor(
    @Required @JsonFieldName("id") private val rawId: Long? = null,
    @Required @JsonFieldName("name") private val rawName: String? = null,
    @Required @JsonFieldName("zoneId") private val rawTimezone: String? = null
) {
    /**
     * Missing fields read as 0L or an empty string, indistinguishable from real such values.
     */
    val id: Long get() = rawId ?: 0L
    val name: String get() = rawName ?: ""
    val timezone: String get() = rawTimezone ?: ""
}
