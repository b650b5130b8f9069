/*
 * Quiz embed parameters from JSON; the title comes from "headline" and the service from
 * "service_name". processAndValidate returns the first message from the field checks, then the
 * cover's own validation. The non-null getters force-unwrap and assume that validation returned
 * null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz

import androidx.annotation.Keep
import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName
import pl.obsalix.news.backend.api.pojo.news.contentV3.ACoverV3
import app.api.Validatable

@Keep
internal data class AQuizParams(
    @SerializedName("id") private val rawId: String?,
    @SerializedName("headline") private val rawTitle: String?,
    @SerializedName("cover") private val rawCover: ACoverV3?,
    @SerializedName("service_name") private val rawService: String?,
) : Validatable {
    val cover: ACoverV3 get() = rawCover!!
    val id: String get() = rawId!!
    val service: String get() = rawService!!
    val title: String get() = rawTitle!!

    /**
     * The checks pass the JSON key names, such as "headline" rather than title, so the messages
     * match the payload.
     */
    override fun processAndValidate(): String? {
        j0.x(rawTitle, "headline")?.let { return it }
        j0.x(rawId, "id")?.let { return it }
        j0.x(rawService, "service_name")?.let { return it }
        j0.w(rawCover, "cover")?.let { return it }
        rawCover!!.processAndValidate()?.let { return it }

        return null
    }
}
