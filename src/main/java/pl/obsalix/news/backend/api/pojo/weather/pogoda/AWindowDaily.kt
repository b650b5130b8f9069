/*
 * Pairs one day's date string with its parameters block. The getters parse the date on each call
 * and forward each parameter value, which is null when the parameters block is missing.
 */
package pl.obsalix.news.backend.api.pojo.weather.pogoda

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class AWindowDaily(
    @SerializedName("date")
    @Nullable
    private val rawDate: String? = null,
    @SerializedName("parameters")
    @Nullable
    private val rawParameters: ADailyWeatherParameters? = null
) {
    companion object {
        @JvmField
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    }

    /**
     * Expects yyyy-MM-dd text, and a null or differently shaped string throws an exception rather
     * than giving null.
     */
    val date: LocalDate get() = LocalDate.parse(rawDate, dateFormatter)
    val iconId get() = rawParameters?.iconId
    val maxTemp get() = rawParameters?.maxTempInt
    val minTemp get() = rawParameters?.minTempInt

    // Reads the parameter value; the result is not used.
    fun readMaxTemp() {
        rawParameters?.maxTempValue?.let { }
    }
}
