/*
 * Request body with the chosen answer ids for one poll question, sent under the JSON keys qId,
 * srv, questionId and answerIds.
 */
package pl.obsalix.news.backend.api.pojo.poll

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Required

/**
 * All fields are private with no accessors, so only reflective serialization reads them.
 */
data class ASendPollAnswerRequest(
    @Required @SerializedName("qId") private val pollId: Int,
    @Required @SerializedName("srv") private val service: String,
    @Required @SerializedName("questionId") private val questionId: Int,
    @Required @SerializedName("answerIds") private val answerIds: List<Int>
)
