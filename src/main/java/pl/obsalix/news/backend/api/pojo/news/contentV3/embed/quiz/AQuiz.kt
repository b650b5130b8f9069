/*
 * Validates one quiz read from JSON and turns its answers into PollAnswer results.
 * processAndValidate runs the field checks in order and returns the first message. It then parses
 * the question id, sorts the answers by their map key and converts each valid one using the quiz's
 * total vote count. The non-null getters and the transient results hold only after those checks
 * pass; validAnswers is lateinit and throws if read earlier. equals and hashCode use only the raw
 * JSON fields.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz

import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName
import app.log.Logger
import poll.PollAnswer
import app.api.Validatable

internal class AQuiz(
    @SerializedName("id") private val rawId: String?,
    @SerializedName("title") private val rawTitle: String?,
    @SerializedName("totalVotes") private val rawTotalVotes: Int?,
    @SerializedName("questionId") private val rawQuestionId: String?,
    @SerializedName("answers") private val rawAnswers: Map<String, AQuizAnswer>?,
) : Validatable {
    val id: String get() = rawId!!
    val title: String get() = rawTitle!!
    val totalVotes: Int get() = rawTotalVotes!!

    @Transient
    lateinit var validAnswers: ArrayList<PollAnswer>

    /**
     * A value of -1 means not parsed yet; it stays -1 when validation stops before the parsing
     * step.
     */
    @Transient
    var parsedQuestionId: Int = -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AQuiz) return false

        if (rawId != other.rawId) return false
        if (rawTitle != other.rawTitle) return false
        if (rawTotalVotes != other.rawTotalVotes) return false
        if (rawQuestionId != other.rawQuestionId) return false
        if (rawAnswers != other.rawAnswers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawTitle?.hashCode() ?: 0)
        result = 31 * result + (rawTotalVotes?.hashCode() ?: 0)
        result = 31 * result + (rawQuestionId?.hashCode() ?: 0)
        result = 31 * result + (rawAnswers?.hashCode() ?: 0)
        return result
    }

    override fun processAndValidate(): String? {
        j0.w(rawTotalVotes, "totalVotes")?.let { return it }
        j0.x(rawId, "id")?.let { return it }
        j0.x(rawTitle, "title")?.let { return it }
        j0.w(rawAnswers, "answers")?.let { return it }
        j0.x(rawQuestionId, "questionId")?.let { return it }

        // This rejects non-integer text such as "3.5" or "abc" before it is converted below.
        if (rawQuestionId!!.toIntOrNull() == null) {
            return "Field questionId is not integer"
        }

        // The value goes through Float before it becomes an Int; for "12" the result is 12.
        parsedQuestionId = rawQuestionId.toFloat().toInt()
        // Answers are ordered by their numeric key; invalid ones are dropped
        validAnswers = rawAnswers!!
            .map { Pair(it.key.toInt(), it.value) }
            .sortedBy { it.first }
            .mapNotNullTo(ArrayList<PollAnswer>()) {
                // Each answer is validated on its own. A failing one is logged with its key and
                // skipped, and the rest of the quiz goes on. Because keys are sorted as integers,
                // "1", "2" and "10" come out in that order, not in string order.
                val validationMessage = it.second.processAndValidate()
                if (validationMessage != null) {
                    Logger.log("Removing answer <${it.first}>, reason = $validationMessage")
                    null
                } else {
                    // The quiz-wide totalVotes turns each answer's percent into a vote count.
                    it.second.toResult(totalVotes)
                }
            }
        // The last check on the kept answers gives the method's result, so validAnswers is already
        // set even when a message is returned.
        return j0.y(validAnswers, "answers")
    }

    override fun toString(): String {
        return "AQuiz(rawId=$rawId, rawTitle=$rawTitle, rawTotalVotes=$rawTotalVotes, rawQuestionId=$rawQuestionId, rawAnswers=$rawAnswers)"
    }
}
