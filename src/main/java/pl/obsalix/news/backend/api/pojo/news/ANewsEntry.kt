/*
 * Wraps one news item as parsed from JSON and turns its raw, nullable fields into display-ready
 * values for a list screen. After parsing, processAndValidate must be called: it returns an error
 * string when a required field is missing, and otherwise fills the derived properties such as the
 * badge, icon, video, widget, authors and lead. Equality, hashing and the list diff callback
 * compare only the raw fields. A process-wide map gives every distinct raw id one numeric stable
 * id, shared by all instances with that id.
 */
package pl.obsalix.news.backend.api.pojo.news

import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import app.api.Validatable
import app.theme.ColorParser
import com.google.gson.annotations.SerializedName
import app.log.Logger
import app.model.ArticleKind
import app.model.ABadgeLabel as BadgeLabel
import app.model.HeaderLogoData
import app.model.IndicatorStyle
import app.model.MediaType
import app.model.ATitleDistinction as TitleDistinction
import app.model.WidgetData
import com.google.common.util.concurrent.j0
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import pl.obsalix.news.backend.api.pojo.area.AVideo
import pl.obsalix.news.backend.api.pojo.area.AVideoEngineName
import pl.obsalix.news.backend.pojo.NewsPlatform
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Gson fills the private raw fields through their serialized names. The public derived properties
 * below are excluded from both Gson (Transient) and the parcel (IgnoredOnParcel), so an
 * unparcelled copy has them at their defaults until processAndValidate runs again.
 */
@Keep
@Parcelize
data class ANewsEntry(
    @SerializedName("id")
    private val rawId: String?,
    @SerializedName("title")
    private val rawTitle: String?,
    @SerializedName("url")
    private val rawUrl: String?,
    @SerializedName("attachmentId")
    private val rawAttachmentId: String?,
    @SerializedName("openInWebView")
    private val rawOpenInWebView: Boolean?,
    @SerializedName("params")
    private val rawParams: List<@RawValue AParam>? = null,
    @SerializedName("videoData")
    private val rawVideoData: @RawValue AVideo? = null,
    @SerializedName("widgetUrl")
    private val rawWidgetUrl: String? = null,
    @SerializedName("height")
    private val rawWidgetHeight: Int? = null,
    @SerializedName("author")
    private val rawAuthor: @RawValue AuthorName? = null,
    @SerializedName("platform")
    private val rawPlatform: NewsPlatform? = null,
    @SerializedName("serviceName")
    private val rawServiceName: String? = null,
    @SerializedName("dateDescription")
    private val rawDateDescription: String? = null,
    @SerializedName("colorHighlightTile")
    private val rawColorHighlightTile: String? = null,
    @SerializedName("authors")
    private val rawAuthors: List<@RawValue AAuthorData>? = null,
    @SerializedName("sponsoredMark")
    private val rawSponsoredMark: @RawValue ANewsSponsoredMark? = null
) : Validatable, Parcelable {

    /**
     * Like every derived property here, assigned only inside this class, mainly from
     * processAndValidate.
     */
    @IgnoredOnParcel
    @Transient
    var authors: List<AAuthorData> = emptyList()
        private set
    @IgnoredOnParcel
    @Transient
    var headerLogoData: HeaderLogoData? = null
        private set
    @IgnoredOnParcel
    @Transient
    var badgeLabel: BadgeLabel? = null
        private set
    @IgnoredOnParcel
    @Transient
    var icon: MediaType? = null
        private set
    @IgnoredOnParcel
    @Transient
    var originator: String? = null
        private set
    @IgnoredOnParcel
    @Transient
    var widgetData: WidgetData? = null
        private set
    @IgnoredOnParcel
    @Transient
    var videoData: AVideo? = null
        private set
    @IgnoredOnParcel
    @Transient
    var titleDistinction: TitleDistinction? = null
        private set
    @IgnoredOnParcel
    @Transient
    var lead: String? = null
        private set

    /**
     * Throws NullPointerException if the id is null, so call this, getTitle and getUrl only after
     * processAndValidate has returned null.
     */
    fun getId(): String = rawId!!

    fun getTitle(): String = rawTitle!!

    fun getUrl(): String = rawUrl!!

    fun getAttachmentId(): String? = rawAttachmentId

    /**
     * A missing platform counts as AUTODISCOVERY rather than null.
     */
    fun getPlatform(): NewsPlatform = rawPlatform ?: NewsPlatform.AUTODISCOVERY

    fun getServiceName(): String? = rawServiceName

    fun getServiceNameTraffic(): String = Uri.parse(getUrl()).getHost() ?: "empty"

    /**
     * Holds -1 until first read; real ids start at 1 because the generator begins at 0 and
     * increments before returning, so -1 never collides with a real value.
     */
    @IgnoredOnParcel
    @Transient
    private var rawStableId: Long = -1L

    // Numeric id shared by all entries with the same raw id
    val stableId: Long
        get() {
            // Example: the first id seen, "a", gets 1 and a new id "b" gets 2, while any later
            // entry with id "a" reuses 1, because getOrPut only calls the generator for an id that
            // is not yet in the map.
            if (rawStableId == -1L) {
                rawStableId = rawIdToId.getOrPut(getId()) { idGenerator.incrementAndGet() }
            }
            return rawStableId
        }

    fun getDateDescription(): String? = rawDateDescription

    fun getColorHighlightTile(): String? = rawColorHighlightTile

    /**
     * A header logo exists only when an attachment id is present; title, URL and height are passed
     * on even if null.
     */
    private fun createHeaderLogoData() {
        rawAttachmentId?.let {
            headerLogoData = HeaderLogoData(it, rawTitle, rawUrl, rawWidgetHeight)
        }
    }

    /**
     * Video data is produced only when the params contain "videoplayer_embed" and the supplied
     * video is absent or passes its own validation.
     */
    private fun createVideoData() {
        val hasVideo = rawParams?.any { param ->
            param.id == "videoplayer_embed"
        } ?: false
        // True also when rawVideoData is null, because the safe call then yields null.
        val isValid = rawVideoData?.processAndValidate() == null
        if (hasVideo && isValid) {
            // Without a server video object, a placeholder with the UNKNOWN engine that carries
            // this entry's URL is used instead.
            videoData = (rawVideoData ?: AVideo(
                null,
                null,
                AVideoEngineName.UNKNOWN,
                null,
                null,
                null,
                rawUrl,
                null
            )).apply {
                // resolvedUrl is set in both branches, so the server object is changed in place.
                resolvedUrl = rawUrl
            }
        }
    }

    private fun createWidgetData() {
        // When the height is null, return@let leaves the let before WidgetData is built, so a
        // widget needs both a URL and a height.
        rawWidgetUrl?.let {
            widgetData = WidgetData(
                rawWidgetUrl,
                rawWidgetHeight ?: return@let
            )
        }
    }

    private fun retrieveAuthors() {
        // The parser builds entries without running the initialisers: the empty list is set here.
        authors = emptyList()
        rawAuthors?.let {
            // Keeps only the authors whose own validation returns null; each rejected author is
            // logged with its reason and then dropped.
            authors = rawAuthors.mapNotNull {
                it.processAndValidate()?.also { errorMsg ->
                    Logger.log(it.buildInvalidMsg(errorMsg))
                    return@mapNotNull null
                }
                it
            }
        }
    }

    /**
     * Leaves originator untouched when the author object or its name is null.
     */
    private fun retrieveOriginator() {
        val authorName = rawAuthor?.name
        if (authorName != null) {
            originator = authorName
        }
    }

    /**
     * The first non-null result of the three checks on id, title and URL is returned at once,
     * before any derived field is set. Otherwise every derived field is filled and null is
     * returned to mark the entry as valid.
     */
    override fun processAndValidate(): String? {
        (j0.x(rawId, "id") ?: j0.w(rawTitle, "title") ?: j0.x(rawUrl, "url"))?.let {
            return it
        }

        // The icon is VIDEO only if some param has the id "icon_video"; in every other case,
        // including null params, it is reset to null.
        icon = if (rawParams?.any { param ->
                param.id == "icon_video"
            } == true) {
            MediaType.VIDEO
        } else {
            null
        }

        // The first "custom_tekst" param wins. Example: a value text of "Live", a background that
        // ColorParser can read and a known label type give a white-text badge, and an unknown
        // gadget type falls back to IndicatorStyle.NONE. If the text, background colour or label
        // kind is missing, the result is null and the sponsored mark is tried next.
        badgeLabel = (rawParams
            ?.find { param ->
                param.id in listOf("custom_tekst")
            }
            ?.run {
                val text = valueString
                val textColor = Color.parseColor("#FFFFFF")
                val backgroundColor = ColorParser.parse(this.backgroundColor)
                if (backgroundColor != null) {
                    val kind = ArticleKind.getMapByApiName()[labelType]
                    if (kind != null) {
                        val style = IndicatorStyle.getMapByApiName()[gadgetType]
                            ?: IndicatorStyle.NONE
                        if (text != null) {
                            BadgeLabel(text, textColor, backgroundColor, kind, style)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            })
            ?: rawSponsoredMark?.run {
                // A sponsored mark always yields an EDITORIAL badge with fixed text and background
                // colours and no indicator.
                BadgeLabel(
                    text,
                    Color.parseColor("#FFFFFF"),
                    Color.parseColor("#CC1A1A1A"),
                    ArticleKind.EDITORIAL,
                    IndicatorStyle.NONE
                )
            }

        // Title highlighting is only touched when a "color" param exists. It needs the start text
        // and both the light and dark colours, and otherwise becomes null.
        rawParams?.find { param ->
            param.id == "color"
        }?.let { param ->
            val start = param.valueString
            val colorLight = param.colorLight
            val colorDark = param.colorDark
            titleDistinction = if (start != null && colorLight != null && colorDark != null) {
                TitleDistinction(start, colorLight, colorDark)
            } else {
                null
            }
        }

        // Each helper below writes its own property and reads only raw fields, so they do not
        // depend on each other's results.
        createWidgetData()
        createHeaderLogoData()
        retrieveOriginator()
        retrieveAuthors()
        // The lead comes from the value of the first "lead" param, which may itself be null.
        rawParams?.firstOrNull { param ->
            param.id == "lead"
        }?.let { param ->
            lead = param.valueString
        }
        // As set out in the comment inside createVideoData, the server video object, when present,
        // has its resolvedUrl overwritten here.
        createVideoData()
        // Reaching this point means the entry is valid. Derived values that failed to build are
        // simply left null or empty, not reported as errors.
        return null
    }

    /**
     * Uses only the constructor fields, in the same order as equals, so the derived properties
     * never affect the hash. A null rawId, rawTitle or rawUrl hashes as 0 through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = rawId.hashCode()
        result = 31 * result + rawTitle.hashCode()
        result = 31 * result + rawUrl.hashCode()
        result = 31 * result + (rawAttachmentId?.hashCode() ?: 0)
        result = 31 * result + (rawOpenInWebView?.hashCode() ?: 0)
        result = 31 * result + (rawParams?.hashCode() ?: 0)
        result = 31 * result + (rawVideoData?.hashCode() ?: 0)
        result = 31 * result + (rawWidgetUrl?.hashCode() ?: 0)
        result = 31 * result + (rawWidgetHeight?.hashCode() ?: 0)
        result = 31 * result + (rawAuthor?.hashCode() ?: 0)
        result = 31 * result + (rawPlatform?.hashCode() ?: 0)
        result = 31 * result + (rawServiceName?.hashCode() ?: 0)
        result = 31 * result + (rawDateDescription?.hashCode() ?: 0)
        result = 31 * result + (rawColorHighlightTile?.hashCode() ?: 0)
        result = 31 * result + (rawAuthors?.hashCode() ?: 0)
        result = 31 * result + (rawSponsoredMark?.hashCode() ?: 0)
        return result
    }

    /**
     * Two entries with equal raw fields are equal even if only one of them has been processed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ANewsEntry) return false

        if (rawId != other.rawId) return false
        if (rawTitle != other.rawTitle) return false
        if (rawUrl != other.rawUrl) return false
        if (rawAttachmentId != other.rawAttachmentId) return false
        if (rawOpenInWebView != other.rawOpenInWebView) return false
        if (rawParams != other.rawParams) return false
        if (rawVideoData != other.rawVideoData) return false
        if (rawWidgetUrl != other.rawWidgetUrl) return false
        if (rawWidgetHeight != other.rawWidgetHeight) return false
        if (rawAuthor != other.rawAuthor) return false
        if (rawPlatform != other.rawPlatform) return false
        if (rawServiceName != other.rawServiceName) return false
        if (rawDateDescription != other.rawDateDescription) return false
        if (rawColorHighlightTile != other.rawColorHighlightTile) return false
        if (rawAuthors != other.rawAuthors) return false
        return rawSponsoredMark == other.rawSponsoredMark
    }

    /**
     * Lists the raw fields only; derived values do not appear in the output.
     */
    override fun toString(): String {
        return "ANewsEntry(" +
            "rawId=$rawId, " +
            "rawTitle=$rawTitle, " +
            "rawUrl=$rawUrl, " +
            "rawAttachmentId=$rawAttachmentId, " +
            "rawOpenInWebView=$rawOpenInWebView, " +
            "rawParams=$rawParams, " +
            "rawVideoData=$rawVideoData, " +
            "rawWidgetUrl=$rawWidgetUrl, " +
            "rawWidgetHeight=$rawWidgetHeight, " +
            "rawAuthor=$rawAuthor, " +
            "rawPlatform=$rawPlatform, " +
            "rawServiceName=$rawServiceName, " +
            "rawDateDescription=$rawDateDescription, " +
            "rawColorHighlightTile=$rawColorHighlightTile, " +
            "rawAuthors=$rawAuthors, " +
            "rawSponsoredMark=$rawSponsoredMark" +
        ")"
    }

    fun buildInvalidMsg(reason: String): String =
        j0.h(this, "ANewsEntry", reason)

    /**
     * No file descriptors are written, so the parcel content flag is 0.
     */
    override fun describeContents() = 0

    companion object {

        /**
         * RecyclerView list diffing: an item counts as the same when the ids match, and its
         * content is unchanged when all raw fields are equal, so it is rebound only when server
         * data differs.
         */
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ANewsEntry> = object : DiffUtil.ItemCallback<ANewsEntry>() {

            // Relies on getId, so both items must have non-null ids, which is the case for entries
            // that passed processAndValidate.
            override fun areItemsTheSame(oldItem: ANewsEntry, newItem: ANewsEntry) =
                oldItem.getId() == newItem.getId()

            override fun areContentsTheSame(oldItem: ANewsEntry, newItem: ANewsEntry) =
                oldItem == newItem
        }
        /**
         * Shared by all instances and counted from 0. Since incrementAndGet is atomic, two
         * different raw ids never receive the same number.
         */
        private val idGenerator = AtomicLong(0L)
        /**
         * A concurrent map, so stable ids can be read from several threads without external
         * locking.
         */
        private val rawIdToId: MutableMap<String, Long> = ConcurrentHashMap()
    }
}
