/*
 * Reads a poll answer from XML into nullable raw fields; public getters expose them, and
 * processAndValidate checks id before title.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed.poll

import com.gemius.sdk.audience.internal.h

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

import xh.e_2

@Root(name = "answer")
data class APollAnswer(
    @field:Element(name = "id", required = false)
    @param:Element(name = "id")
    private val rawId: Int? = null,
    @field:Element(name = "title", required = false)
    @param:Element(name = "title")
    private val rawTitle: String? = null,
    @field:Element(name = "votes", required = false)
    @param:Element(name = "votes")
    private val rawVotes: Int? = null
) : e_2() {

    /**
     * Throws NullPointerException if the id element was absent; title behaves the same way.
     */
    val id: Int get() = rawId!!

    val title: String get() = rawTitle!!

    /**
     * A missing votes element reads as 0, so votes is not validated.
     */
    val votes: Int get() = rawVotes ?: 0

    public override fun processAndValidate(): String? {
        return h.u(rawId, "id")
            ?: h.u(rawTitle, "title")
    }
}
