/*
 * Holds the CAQI entries parsed from "caqi", and the caqi getter replaces a missing list with an
 * empty one so callers can iterate directly.
 */
package pl.obsalix.news.backend.api.pojo.weather.pollution

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class APollution(

    @SerializedName("caqi")
    @Nullable
    private val rawCaqi: List<ACAQIIndex>? = null
) {
    val caqi: List<ACAQIIndex> get() = rawCaqi ?: emptyList()

}
