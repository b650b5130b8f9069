/*
 * Reads a poll answer's id, title and vote count from an XML answer element and turns it into a
 * PollAnswer embed. Every child is optional at parse time. processAndValidate returns the first
 * non-null result, checking id before title. toEmbed reads the values through getters that unwrap
 * id and title with !! and default votes to 0.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed.poll

import com.google.common.util.concurrent.w
import app.embed2.Embed
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import poll.PollAnswer
import app.embed5.BaseEmbed

@Root(name = "answer")
internal data class APollAnswer(
    /** @see id */
    @field:Element(name = "id", required = false)
    @param:Element(name = "id")
    private val rawId: Int? = null,

    /** @see title */
    @field:Element(name = "title", required = false)
    @param:Element(name = "title")
    private val rawTitle: String? = null,

    /** @see votes */
    @field:Element(name = "votes", required = false)
    @param:Element(name = "votes")
    private val rawVotes: Int? = null
) : BaseEmbed() {

    /**
     * Throws NullPointerException if rawId is null.
     */
    private val id: Int get() = rawId!!

    private val title: String get() = rawTitle!!

    private val votes: Int get() = rawVotes ?: 0

    override fun processAndValidate(): String? =
        rawId.w("id")
            ?: rawTitle.w("title")

    override fun toEmbed(): Embed =
        PollAnswer(
            id = id,
            answer = title,
            votes = votes
        )
}
