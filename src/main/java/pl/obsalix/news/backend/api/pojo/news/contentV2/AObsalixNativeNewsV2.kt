/*
 * Binds a Simple XML feed element to a news item and turns its raw, mostly optional fields into
 * values ready for display. Title, date label, authors, recommended entries and embeds are
 * computed once when the object is built. Missing parts of these become empty strings or empty
 * lists. The desktop link and content type stay raw and are read through non-null accessors, so
 * reading either throws while its raw value is null; processAndValidate checks exactly those two
 * fields.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2

import com.google.common.util.concurrent.j0
import app.news.model.NewsAuthor
import app.news.model.NewsAuthorAvatar
import app.news.model.NewsLabel
import app.api.Validatable
import app.embed2.Embed
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.api.pojo.news.ANewsSponsoredMark
import pl.obsalix.news.backend.api.pojo.news.NewsContentType
import pl.obsalix.news.backend.api.pojo.news.contentV2.authors.ANewsAuthorsV2
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.AEmbedsV2
import pl.obsalix.news.backend.api.pojo.news.contentV2.recommended.ANewsRecommendedV2
import app.model.HasDesktopLink

@Root(name = "feed")
data class AObsalixNativeNewsV2(
    @param:Element(name = "title") @field:Element(name = "title", required = false) private val rawTitle: String?,
    @param:Element(name = "lead") @field:Element(name = "lead", required = false) val lead: String?,
    @param:Element(name = "sponsoredMark") @field:Element(name = "sponsoredMark", required = false) private val rawSponsoredMark: ANewsSponsoredMark?,
    @param:Element(name = "linkDesktop") @field:Element(name = "linkDesktop", required = false) private val rawLinkDesktop: String?,
    @param:Element(name = "category") @field:Element(name = "category", required = false) private val rawContentType: NewsContentType?,
    @param:Element(name = "dateTime") @field:Element(name = "dateTime", required = false) private val rawDateLabel: String?,
    @param:Element(name = "dateUpdateTime") @field:Element(name = "dateUpdateTime", required = false) val dateUpdateLabel: String?,
    @param:Element(name = "source") @field:Element(name = "source", required = false) val source: ANewsSourceV2?,
    @param:Element(name = "originators") @field:Element(name = "originators", required = false) private val rawOriginators: ANewsAuthorsV2?,
    @param:Element(name = "objectCategory") @field:Element(name = "objectCategory", required = false) val rawCategory: String?,
    @param:Element(name = "content") @field:Element(name = "content", required = false) private val rawEmbeds: AEmbedsV2?,
    @param:Element(name = "recommendListWNTT") @field:Element(name = "recommendListWNTT", required = false) private val rawRecommended: ANewsRecommendedV2?
) : HasDesktopLink, Validatable {
    override fun processAndValidate(): String? {
        // The second call runs only when the first returns null, so the linkDesktop result takes
        // precedence and null comes back only when both calls give null.
        return j0.x(rawLinkDesktop, "linkDesktop") ?: j0.w(rawContentType, "category")
    }

    // Evaluated on each read rather than at construction; throws NullPointerException when the
    // feed had no linkDesktop element.
    override val linkDesktop: String get() = rawLinkDesktop!!

    fun getContentType(): NewsContentType = rawContentType!!

    val title: String = rawTitle ?: ""
    val dateLabel: String = rawDateLabel ?: ""
    // Null when the feed has no sponsoredMark, otherwise the mark's text wrapped in a label.
    val label: NewsLabel? = rawSponsoredMark?.let {
        NewsLabel(it.text)
    }
    val originators: List<NewsAuthor> = rawOriginators?.originators?.map {
        // The name joins forename and surname with one space, so forename X and surname Y give "X
        // Y"; the avatar is built only when present.
        NewsAuthor(
            name = "${it.forename} ${it.surname}",
            role = it.role,
            avatar = it.avatar?.let { avatar -> NewsAuthorAvatar(avatar.attachmentId, avatar.attachmentExt) }
        )
    } ?: emptyList()
    val recommended: List<ANewsEntry> = rawRecommended?.recommended?.map {
        // apply runs processAndValidate on each converted entry and yields the entry itself, so
        // the list holds entries, not the call results.
        it.toANewsEntry().apply { processAndValidate() }
    } ?: emptyList()
    // Empty when the content element or its embed list is missing.
    val embeds: List<Embed> = rawEmbeds?.embeds?.map { it.toEmbed() } ?: emptyList()

    companion object
}
