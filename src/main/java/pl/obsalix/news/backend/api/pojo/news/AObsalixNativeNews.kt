/*
 * Holds one news article read from a "feed" XML root, where every element may be absent at parse
 * time. Nullable raw fields are exposed through derived properties that either substitute
 * defaults, such as empty strings or lists, or force a value with !!. processAndValidate checks
 * exactly the two forced values, link and category, so run it before reading linkDesktop or
 * contentType. Otherwise a missing element surfaces as a NullPointerException. Recommended entries
 * are converted and validated as soon as the object is constructed.
 */
package pl.obsalix.news.backend.api.pojo.news

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.content.AEmbeds
import pl.obsalix.news.backend.api.pojo.news.content.ANewsSource
import pl.obsalix.news.backend.api.pojo.news.content.orginators.ANewsOriginators
import pl.obsalix.news.backend.api.pojo.news.content.recommended.ANewsRecommended
import app.model.HasDesktopLink as NewsItem
import app.api.Validatable
import com.google.common.util.concurrent.j0.x as validate

/**
 * Each property carries the same element name on both the field and the constructor parameter, so
 * the persister can match XML elements to constructor arguments.
 */
@Root(name = "feed")
data class AObsalixNativeNews(
        @field:Element(name = "title", required = false)
        @param:Element(name = "title")
        private val rawTitle: String?,

        @field:Element(name = "lead", required = false)
        @param:Element(name = "lead")
        val lead: String?,

        @field:Element(name = "sponsoredMark", required = false)
        @param:Element(name = "sponsoredMark")
        val sponsoredMark: ANewsSponsoredMark?,

        @field:Element(name = "linkDesktop", required = false)
        @param:Element(name = "linkDesktop")
        private val rawLinkDesktop: String?,

        @field:Element(name = "category", required = false)
        @param:Element(name = "category")
        private val rawContentType: NewsContentType?,

        @field:Element(name = "dateTime", required = false)
        @param:Element(name = "dateTime")
        private val rawDateLabel: String?,

        @field:Element(name = "dateUpdateTime", required = false)
        @param:Element(name = "dateUpdateTime")
        val dateUpdateLabel: String?,

        @field:Element(name = "source", required = false)
        @param:Element(name = "source")
        val source: ANewsSource?,

        @field:Element(name = "originators", required = false)
        @param:Element(name = "originators")
        private val rawOriginators: ANewsOriginators?,

        @field:Element(name = "objectCategory", required = false)
        @param:Element(name = "objectCategory")
        private val rawCategory: String?,

        @field:Element(name = "content", required = false)
        @param:Element(name = "content")
        private val rawEmbeds: AEmbeds?,

        @field:Element(name = "recommendListWNTT", required = false)
        @param:Element(name = "recommendListWNTT")
        private val rawRecommended: ANewsRecommended?
) : NewsItem, Validatable {

    companion object

    // Galleries without an objectCategory fall back to "Zdjęcia". This reads rawContentType, so
    // it does not throw while category is absent.
    val category get() = if (rawContentType == NewsContentType.IMG_GALLERY && rawCategory == null) "Zdjęcia" else rawCategory

    // An absent or blank update label gives "". A label of "12:00" gives "Aktualizacja - 12:00".
    val complexUpdateLabel
        get() = if (dateUpdateLabel == null || dateUpdateLabel.isBlank()) ""
        else "Aktualizacja - $dateUpdateLabel"

    // Throws NullPointerException when linkDesktop was missing. processAndValidate reports that
    // case first.
    override val linkDesktop: String get() = rawLinkDesktop!!

    val originators = rawOriginators?.originators ?: emptyList()
    // apply returns the converted entry itself, so every entry stays in the list whatever
    // processAndValidate reports for it. A missing recommendation list gives an empty list.
    val recommended = rawRecommended?.recommended?.map { entry -> entry.toANewsEntry().apply { processAndValidate() } } ?: emptyList()
    val embeds = rawEmbeds?.embeds ?: emptyList()

    // Throws NullPointerException when the category element was absent, the same way linkDesktop
    // does.
    val contentType: NewsContentType get() = rawContentType!!

    val title = rawTitle ?: ""
    val dateLabel = rawDateLabel ?: ""

    // The elvis chain returns the link check's result if it is non-null. Only when that is null is
    // the category check's result returned, so a missing link is reported before a missing
    // category.
    override fun processAndValidate() = validate(rawLinkDesktop, "linkDesktop")
            ?: validate(rawContentType, "category")
}
