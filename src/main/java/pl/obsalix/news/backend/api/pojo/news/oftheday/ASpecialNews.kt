/*
 * Gson-mapped special-news block that counts as valid when at least one of its listed news entries
 * passes its own validation.
 */
package pl.obsalix.news.backend.api.pojo.news.oftheday

import com.google.gson.annotations.SerializedName
import app.log.Logger
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import app.api.Validatable

data class ASpecialNews(
    @SerializedName("newsList")
    private val rawNews: List<ANewsEntry>?,
    @SerializedName("color")
    private val rawColor: String?,
    @SerializedName("header")
    private val header: String?
) : Validatable {

    override fun processAndValidate(): String? {
        // Each entry is validated in turn, and failures are logged as warnings and dropped, so a
        // list of three with two failing leaves one.
        val validNews = rawNews?.mapNotNull {
            val errorMsg = it.processAndValidate()
            if (errorMsg != null) {
                Logger.warn("ANewsEntry is not valid, reason [$errorMsg]")
                null
            } else {
                it
            }
        }
        return when {
            // A missing list and a list with no passing entries give the same error.
            validNews.isNullOrEmpty() -> "No valid news"
            else -> null
        }
    }
}
