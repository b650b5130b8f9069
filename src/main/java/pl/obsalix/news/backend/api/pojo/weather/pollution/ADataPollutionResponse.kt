/*
 * Wraps the top-level "data" object of a Gson-decoded pollution reply; getData returns null when
 * it is absent.
 */
package pl.obsalix.news.backend.api.pojo.weather.pollution

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class ADataPollutionResponse(
    @SerializedName("data")
    @Nullable
    private val rawData: APollutionResponse? = null
) {
    fun getData() = rawData
}
