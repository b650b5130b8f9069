package pl.obsalix.news.backend.api.pojo.poll

import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlinx.serialization.Required

/**
 * Serialized under JSON keys qId and srv, not the property names.
 */
data class ASendPollAnswerRequest(
    @Required @JsonFieldName("qId") private val pollId: Int,
    @Required @JsonFieldName("srv") private val service: String,
    @Required @JsonFieldName("questionId") private val questionId: Int,
    @Required @JsonFieldName("answerIds") private val answerIds: List<Int>
)
