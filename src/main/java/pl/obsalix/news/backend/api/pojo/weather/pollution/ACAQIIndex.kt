/*
 * Maps one CAQI index entry from Gson and keeps its value and label as raw strings; level returns
 * the label, or an empty string when it is absent.
 */
package pl.obsalix.news.backend.api.pojo.weather.pollution

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class ACAQIIndex(
    @SerializedName("value")
    @Nullable
    private val rawValue: String? = null,
    @SerializedName("label")
    @Nullable
    private val rawLevel: String? = null
) {
    val level: String get() = rawLevel ?: ""

    // Parses the value; the result is not used.
    fun validateValue() {
        rawValue?.toFloatOrNull()?.let { }
    }
}
