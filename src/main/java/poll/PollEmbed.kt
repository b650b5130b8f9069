/*
 * Maps a poll read from XML with Simple XML annotations into a PollData embed. processAndValidate
 * must run first: it checks the four string fields in order, filters the answers and fills
 * validAnswers, which toEmbed then reads along with the checked fields. equals and hashCode cover
 * the six raw fields only.
 */
package poll

import app.embed2.Embed
import app.embed5.BaseEmbed
import app.log.Logger
import com.google.common.util.concurrent.j0
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.poll.APollAnswer

internal class PollEmbed(
    @Element(name = "id")
    @field:Element(name = "id", required = false)
    private val id: String?,
    @Element(name = "questionId")
    @field:Element(name = "questionId", required = false)
    private val questionId: String?,
    @Element(name = "title")
    @field:Element(name = "title", required = false)
    private val title: String?,
    @Element(name = "savePollUrl")
    @field:Element(name = "savePollUrl", required = false)
    private val savePollUrl: String?,
    @Element(name = "totalVotes")
    @field:Element(name = "totalVotes", required = false)
    private val totalVotes: Int?,
    @ElementList(name = "answers")
    @field:ElementList(name = "answers", required = false)
    private val answers: List<APollAnswer>?,
) : BaseEmbed() {
    /**
     * Set only once processAndValidate gets past all four field checks, and reading it before then
     * throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var validAnswers: ArrayList<PollAnswer>
    /**
     * Each elvis step runs only if the one before returned null, so the first non-null result is
     * returned as the failure reason and the later checks are skipped.
     */
    override fun processAndValidate(): String? {
        return j0.x(id, "id")
            ?: j0.x(questionId, "questionId")
            ?: j0.x(title, "title")
            ?: j0.x(savePollUrl, "savePollUrl")
            ?: run {
                val list = arrayListOf<PollAnswer>()
                // A null answer list leaves list empty, and each answer that fails its own check
                // is logged and skipped while the loop goes on with the next.
                answers?.forEach {
                    it.processAndValidate()?.let { invalidAnswerReason ->
                        Logger.log("APollAnswer is not valid, reason [$invalidAnswerReason]")
                        return@forEach
                    }
                    list += it.toEmbed() as PollAnswer
                }
                validAnswers = list
                j0.y(list, "answers")
            }
    }
    /**
     * The !! operators throw if processAndValidate has not passed these fields, and a missing vote
     * count becomes 0.
     */
    override fun toEmbed(): Embed {
        return PollData(
            pollId = id!!,
            questionId = questionId!!,
            question = title!!,
            backend = savePollUrl!!,
            votesCount = totalVotes ?: 0,
            answers = validAnswers,
            false,
            "",
        )
    }
    override fun toString(): String {
        return "APollEmbedV2(rawId=" + id + ", rawQuestionId=" + questionId + ", rawTitle=" + title + ", rawSaveUrl=" + savePollUrl + ", rawVotes=" + totalVotes + ", rawAnswers=" + answers + ")"
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PollEmbed) return false
        if (this.id != other.id) return false
        if (this.questionId != other.questionId) return false
        if (this.title != other.title) return false
        if (this.savePollUrl != other.savePollUrl) return false
        if (this.totalVotes != other.totalVotes) return false
        if (this.answers != other.answers) return false

        return true
    }
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (questionId?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (savePollUrl?.hashCode() ?: 0)
        result = 31 * result + (totalVotes ?: 0)
        result = 31 * result + (answers?.hashCode() ?: 0)
        return result
    }
}
