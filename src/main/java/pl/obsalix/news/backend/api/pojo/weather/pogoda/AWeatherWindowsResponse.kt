/*
 * Holds the list of daily windows parsed from "windows", and getWindows turns a missing list into
 * an empty one so callers can iterate without checks.
 */
package pl.obsalix.news.backend.api.pojo.weather.pogoda

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class AWeatherWindowsResponse(
    @SerializedName("windows")
    @Nullable
    private val rawWindows: List<AWindowDaily>? = null
) {
    fun getWindows() = rawWindows ?: emptyList()
}
