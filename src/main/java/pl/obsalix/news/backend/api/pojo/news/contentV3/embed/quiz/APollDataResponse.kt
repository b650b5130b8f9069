/*
 * Wraps the "data" object of a poll response. Validation runs the check on that field, then the
 * nested object's own processAndValidate, and returns the first message it gets; only when both
 * return null is the object exposed as validatedData.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz

import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName
import app.api.Validatable

internal class APollDataResponse(
    @SerializedName("data") private val rawData: AQuizData? = null,
) : Validatable {
    /**
     * This is transient, so the JSON mapping and equals leave it out. It is set only by a
     * successful processAndValidate, and as a lateinit it throws if read before then.
     */
    @Transient
    lateinit var validatedData: AQuizData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is APollDataResponse) return false

        if (rawData != other.rawData) return false

        return true
    }

    override fun hashCode(): Int = rawData?.hashCode() ?: 0

    override fun processAndValidate(): String? {
        j0.w(rawData, "data")?.let { return it }
        rawData?.processAndValidate()?.let { return it }
        validatedData = rawData!!
        return null
    }

    override fun toString(): String {
        return "APollDataResponse(rawData=$rawData)"
    }
}
