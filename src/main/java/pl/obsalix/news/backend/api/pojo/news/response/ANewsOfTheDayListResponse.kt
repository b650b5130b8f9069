/*
 * Wrapper for news-of-the-day items that stores the ones passing validation and returns an error
 * if the list is missing, empty, or has no passing item.
 */
package pl.obsalix.news.backend.api.pojo.news.response

import com.google.gson.annotations.SerializedName
import app.api.Validatable

data class ANewsOfTheDayListResponse(
    @SerializedName("items")
    private val rawNewsOfTheDayList: List<ANewsOfTheDayResponse>? = null
) : Validatable {

    @Transient
    var validNewsOfTheDay: List<ANewsOfTheDayResponse> = listOf()

    override fun processAndValidate(): String? {
        return when {
            rawNewsOfTheDayList.isNullOrEmpty() -> "Field items must not be empty"
            else -> {
                // Rejected items are dropped without logging, so three items with one passing
                // store a list of one.
                val validNewsOfTheDay = rawNewsOfTheDayList.filter { newsOfTheDay ->
                    newsOfTheDay.processAndValidate() == null
                }
                this.validNewsOfTheDay = validNewsOfTheDay
                when {
                    validNewsOfTheDay.isEmpty() -> "Valid news of the day list can't be empty"
                    else -> null
                }
            }
        }
    }
}
