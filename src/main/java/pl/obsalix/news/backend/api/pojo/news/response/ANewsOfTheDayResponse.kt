/*
 * Single news-of-the-day item built from up to three optional blocks. Each block that is present
 * is validated, but its failures are only logged as warnings. The item is rejected only when all
 * three blocks are absent.
 */
package pl.obsalix.news.backend.api.pojo.news.response

import com.google.gson.annotations.SerializedName
import app.log.Logger
import pl.obsalix.news.backend.api.pojo.news.oftheday.ABreakingNews
import pl.obsalix.news.backend.api.pojo.news.oftheday.ASpecialNews
import app.api.Validatable

data class ANewsOfTheDayResponse(
    @SerializedName("specialNews")
    private val rawSpecialNews: ASpecialNews? = null,
    @SerializedName("breakingNews")
    private val rawBreakingNews: ABreakingNews? = null,
    @SerializedName("breakingLiveNews")
    private val rawBreakingLiveNews: ABreakingNews? = null
) : Validatable {

    override fun processAndValidate(): String? {
        rawSpecialNews?.processAndValidate()?.let {
            Logger.warn("ASpecialNews is not valid, reason [$it]")
        }
        rawBreakingNews?.processAndValidate()?.let {
            Logger.warn("ABreakingNews is not valid, reason [$it]")
        }
        rawBreakingLiveNews?.processAndValidate()?.let {
            Logger.warn("ABreakingLiveNews is not valid, reason [$it]")
        }
         // Presence alone decides the result. If only breakingNews is present and it fails its
         // check, a warning is logged but null is still returned, so the enclosing list keeps the
         // item.
         return when {
            rawSpecialNews != null || rawBreakingNews != null || rawBreakingLiveNews != null -> null
            else ->{
                Logger.warn("Fields is not valid")
                "Fields must not be empty"
            }
        }
    }
}
