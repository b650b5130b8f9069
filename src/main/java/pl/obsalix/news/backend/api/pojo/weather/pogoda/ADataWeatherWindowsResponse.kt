/*
 * Wraps the top-level "data" object of a Gson-decoded weather windows reply; getData returns null
 * when it is absent.
 */
package pl.obsalix.news.backend.api.pojo.weather.pogoda

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class ADataWeatherWindowsResponse(
    @SerializedName("data")
    @Nullable
    private val rawData: AWeatherWindowsResponse? = null
) {
    fun getData() = rawData
}
