/*
 * One poll answer from JSON. processAndValidate checks only id and value. toResult turns the
 * answer's percent share into an absolute vote count for a PollAnswer.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz

import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName
import kotlin.math.round
import poll.PollAnswer
import app.api.Validatable

internal class AQuizAnswer(
    @SerializedName("id") private val id: Int?,
    @SerializedName("value") private val value: String?,
    @SerializedName("percent") private val percent: Float?,
) : Validatable {

    /**
     * Call this only after processAndValidate has returned null, because id and value are
     * force-unwrapped. A missing percent counts as 0. For example, 37.5 percent of 200 votes gives
     * 75. Float round sends halves to the even neighbour, so 12.5 percent of 20 votes (2.5) gives
     * 2.
     */
    fun toResult(totalVotes: Int): PollAnswer {
        val id = id!!
        val value = value!!
        val percent = percent ?: 0f
        return PollAnswer(id, value, (round((percent / 100f) * totalVotes)).toInt())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AQuizAnswer) return false

        if (id != other.id) return false
        if (value != other.value) return false
        if (percent != other.percent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (percent?.hashCode() ?: 0)
        return result
    }

    /**
     * percent is not checked here, because toResult falls back to 0 when it is missing.
     */
    override fun processAndValidate(): String? {
        j0.w(id, "id")?.let { return it }
        j0.x(value, "value")?.let { return it }
        return null
    }

    override fun toString(): String {
        return "AQuizAnswer(id=$id, value=$value, percent=$percent)"
    }
}
