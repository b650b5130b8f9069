package pl.obsalix.news.backend.api.pojo.weather.pollution

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable as JsonNullable

data class ADataPollutionResponse(
    @SerializedName("data")
    @JsonNullable
    private val rawData: APollutionResponse? = null
) {
    /**
     * Null when the response has no "data" object.
     */
    fun getData() = rawData
}
