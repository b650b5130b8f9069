/*
 * Holds the "quiz" object and its "quizId" inside a poll response. It sits between
 * APollDataResponse and AQuiz in the validation chain. Validation checks both fields, then runs
 * AQuiz's own processAndValidate. The quiz is exposed as validQuiz only when every step returned
 * null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz

import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName
import app.api.Validatable

internal class AQuizData(
    @SerializedName("quiz") private val rawQuiz: AQuiz?,
    @SerializedName("quizId") private val rawQuizId: String?,
) : Validatable {
    /**
     * This force-unwraps, so read it only after validation has succeeded.
     */
    val quizId: String get() = rawQuizId!!

    /**
     * This is transient, so it is left out of the JSON mapping and of equals and hashCode. It is
     * set only on success and throws if read earlier.
     */
    @Transient
    lateinit var validQuiz: AQuiz

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AQuizData) return false

        if (rawQuiz != other.rawQuiz) return false
        if (rawQuizId != other.rawQuizId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawQuiz?.hashCode() ?: 0
        result = 31 * result + (rawQuizId?.hashCode() ?: 0)
        return result
    }

    override fun processAndValidate(): String? {
        j0.w(rawQuizId, "quizId")?.let { return it }
        j0.w(rawQuiz, "quiz")?.let { return it }
        rawQuiz?.processAndValidate()?.let { return it }
        validQuiz = rawQuiz!!
        return null
    }

    override fun toString(): String {
        return "AQuizData(rawQuiz=$rawQuiz, rawQuizId=$rawQuizId)"
    }
}
