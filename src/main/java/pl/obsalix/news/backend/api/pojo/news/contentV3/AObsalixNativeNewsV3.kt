/*
 * Holds one news entry as Gson reads it from JSON and turns it into display-ready values once
 * validated. processAndValidate checks the required fields and returns null or an error message;
 * on success it fills the transient fields (main category, cover, source, label and the ordered
 * embed list) from the raw ones. Call it before reading embeds, mainCategory, label or source, and
 * before replaceEmptyPollEmbeds, which swaps quiz placeholders in that list for poll data. Date
 * labels are parsed from the raw strings again on every read and formatted by the shared companion
 * formatter.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV3

import androidx.annotation.Keep
import app.api.Validatable
import app.embed2.Embed
import app.model.HasDesktopLink
import app.news.model.NewsAuthor
import app.news.model.NewsCategory
import app.news.model.NewsLabel
import com.google.gson.annotations.SerializedName
import com.google.common.util.concurrent.j0
import poll.EmbedItem
import poll.PollData
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.api.pojo.news.contentV3.authors.ANewsAuthorV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.category.ANewsCategoryV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.ACoverEmbedV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.AEmbedsV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.embed.quiz.APollDataResponse
import pl.obsalix.news.backend.api.pojo.news.contentV3.service.AServiceV3
import pl.obsalix.news.backend.api.pojo.news.contentV3.source.ANewsSourceV3

@Keep
internal data class AObsalixNativeNewsV3(
    @SerializedName("title")
    private val rawTitle: String?,

    @SerializedName("lead")
    val lead: String?,

    @SerializedName("url")
    private val rawUrl: String?,

    @SerializedName("service")
    private val rawService: AServiceV3?,

    @SerializedName("type")
    private val rawType: ANewsTypeV3?,

    @SerializedName("publication_date")
    private val rawPublicationDate: String?,

    @SerializedName("change_date")
    private val rawDateUpdate: String?,

    @SerializedName("sources")
    private val rawSources: List<ANewsSourceV3>?,

    @SerializedName("authors")
    private val rawAuthors: List<ANewsAuthorV3>?,

    @SerializedName("categories")
    private val rawCategories: List<ANewsCategoryV3>?,

    @SerializedName("component_tree")
    private val rawEmbeds: AEmbedsV3?,

    @SerializedName("label")
    private val rawLabel: ANewsLabelV3?,

    @SerializedName("is_elaboration")
    private val isElaboration: Boolean? = false,

    @SerializedName("cover")
    private val rawCover: ACoverV3?,

    @SerializedName("cover_embed")
    private val rawCoverEmbed: ACoverEmbedV3?

) : HasDesktopLink, Validatable {

    /**
     * Stays null when no category passes its own validation.
     */
    @Transient
    internal var mainCategory: NewsCategory? = null
    @Transient
    private var cover: ACoverV3? = null
    @Transient
    private var coverEmbed: Embed? = null

    /**
     * Empty when the publication date is missing; a malformed date string makes
     * LocalDateTime.parse throw here rather than during validation.
     */
    val dateLabel: String
        get() = publicationDate?.let { formatDate(it) } ?: ""

    private val dateUpdate: LocalDateTime?
        get() = rawDateUpdate?.let {
            // ISO_DATE_TIME also accepts an offset or zone suffix, but only the local date and
            // time are kept, with no conversion.
            LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME)
        }

    val dateUpdateLabel: String
        get() = dateUpdate?.let { formatDate(it) } ?: ""

    @Transient
    var label: NewsLabel? = null
    @Transient
    var source: ANewsSourceV3? = null
    @Transient
    var recommended: List<ANewsEntry> = emptyList()

    private val publicationDate: LocalDateTime? get() = rawPublicationDate?.let { LocalDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME) }

    /**
     * With isElaboration true every author gets the same role text; a null author list gives an
     * empty list.
     */
    val originators get() = rawAuthors?.map { item ->
        NewsAuthor(
            name = item.name,
            role = if (isElaboration == true) "Oprac.:" else null,
            avatar = item.avatar
        )
    } ?: emptyList()

    val title: String get() = rawTitle ?: ""

    /**
     * Throws when rawType is null; processAndValidate rejects that case before anything reads it.
     */
    val type: ANewsTypeV3 get() = rawType!!

    /**
     * Throws when rawService is null; it prefixes the category URL, embed URLs and the desktop
     * link.
     */
    internal val baseUrl get() = rawService!!.getUrl()

    @Transient
    var embeds: List<Embed> = emptyList()

    internal val internalUrl get() = rawUrl!!

    internal val service get() = rawService!!

    /**
     * Each check returns its message at once, so url, type and service are confirmed before
     * baseUrl is used to build categories and embeds.
     */
    override fun processAndValidate(): String? {
        j0.x(rawUrl, "url")?.let { return it }
        j0.w(rawType, "type")?.let { return it }
        if (type == ANewsTypeV3.UNKNOWN) {
            return "Invalid content type, only ARTICLE and VIDEO is supported for now"
        }
        j0.w(rawService, "service")?.let { return it }
        rawService!!.processAndValidate()?.let { return it }
        // A main category that validates wins, otherwise the first one that validates; for [plain
        // valid A, main invalid B] the result is A, and its URL becomes baseUrl plus A's url.
        mainCategory = (rawCategories?.find { it.isMain && it.processAndValidate() == null }
            ?: rawCategories?.find { it.processAndValidate() == null })?.let {
            NewsCategory(
                name = it.name,
                url = baseUrl + it.url
            )
        }
        cover = rawCover?.takeIf { it.processAndValidate() == null }
        source = rawSources?.firstOrNull { it.processAndValidate() == null }
        coverEmbed = rawCoverEmbed?.toEmbed(baseUrl)
        // The cover embed goes first, falling back to a photo built from the cover, then the body
        // embeds; each call rebuilds the list and drops earlier poll replacements.
        embeds = buildList {
            if (coverEmbed != null) {
                add(coverEmbed!!)
            } else {
                cover?.let { add(it.toPhotoEmbed()) }
            }
            addAll(rawEmbeds?.embeds?.map { it.toEmbed(baseUrl) } ?: emptyList())
        }
        label = rawLabel?.takeIf { it.processAndValidate() == null }?.let { NewsLabel(it.value) }
        recommended = emptyList()
        return null
    }

    override val linkDesktop: String get() = baseUrl + internalUrl

    /**
     * Every EmbedItem is matched by quizId to the first response; with no match or no valid quiz
     * it is removed by mapNotNull, while other embeds pass through unchanged.
     */
    fun replaceEmptyPollEmbeds(pollData: List<APollDataResponse>) {
        embeds = embeds.mapNotNull { embed ->
            val newEmbed = if (embed is EmbedItem) {
                val data = pollData.firstOrNull { it.validatedData.quizId == embed.quizId }
                data?.validatedData?.validQuiz?.let {
                    PollData(
                        pollId = it.id,
                        questionId = it.parsedQuestionId.toString(),
                        question = it.title,
                        backend = "",
                        votesCount = it.totalVotes,
                        answers = it.validAnswers,
                        obsalixQuiz = true,
                        serviceName = service.apiName,
                    )
                }
            } else {
                embed
            }

            newEmbed
        }
    }

    companion object {
        val publicationDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM (HH:mm)")
        val publicationDatePrevYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy (HH:mm)")

        // Dates from an earlier year also show the year
        fun formatDate(date: LocalDateTime): String {
            // The check is equality, so dates from a later year than now also get the year; now()
            // uses the system default zone.
            val formatter = if (date.year == LocalDateTime.now().year) publicationDateFormatter else publicationDatePrevYearFormatter
            return date.format(formatter)
        }
    }
}
