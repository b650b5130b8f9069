/*
 * Reads one recommended-news element from XML and converts it into an ANewsEntry.
 * processAndValidate returns the first non-null result, checking id before linkDesktop.
 * toANewsEntry copies the raw fields, replaces a missing title with an empty string, and picks the
 * big image over the small one before extracting an image id from it.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.recommended

import com.google.common.util.concurrent.w
import com.google.common.util.concurrent.x
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.api.pojo.news.ANewsSponsoredMark
import pl.obsalix.news.backend.pojo.NewsPlatform
import app.api.Validatable

/** Component of [ANewsRecommendedV2] */
@Root(name = "recommendWNTT")
internal data class ARecommendedNewsEntryV2(
    @field:Element(name = "id", required = false)
    @param:Element(name = "id")
    val rawId: String? = null,

    /** @see title */
    @field:Element(name = "title", required = false)
    @param:Element(name = "title")
    val titleRaw: String? = null,

    @field:Element(name = "linkDesktop", required = false)
    @param:Element(name = "linkDesktop")
    val rawLinkDesktop: String? = null,

    @field:Element(name = "img", required = false)
    @param:Element(name = "img")
    val imgSmallUrl: String? = null,

    @field:Element(name = "imgBig", required = false)
    @param:Element(name = "imgBig")
    val imgBigUrl: String? = null,

    @field:Element(name = "sponsoredMark", required = false)
    @param:Element(name = "sponsoredMark")
    private val rawSponsoredMark: ANewsSponsoredMark? = null,

    @field:Element(name = "platform", required = false)
    @param:Element(name = "platform")
    private val rawPlatform: NewsPlatform? = null
) : Validatable {

    /**
     * A missing title becomes an empty string, not null.
     */
    private val title: String
        get() = titleRaw ?: ""

    /**
     * A null or blank imgBigUrl falls through to imgSmallUrl, and to null if both are blank.
     */
    private val imgUrl: String?
        get() = when {
            !imgBigUrl.isNullOrBlank() -> imgBigUrl
            !imgSmallUrl.isNullOrBlank() -> imgSmallUrl
            else -> null
        }

    override fun processAndValidate(): String? =
        rawId.w("id")
            ?: rawLinkDesktop.x("linkDesktop")

    fun toANewsEntry() = ANewsEntry(
        id = rawId,
        title = title,
        url = rawLinkDesktop,
        // the image id is taken from the first group of the image URL
        imgSecureId = imgUrl?.let {
            Regex("https://i\\.cdn\\.example/-/([0-9A-Z]*)-.*")
                .find(it)?.groupValues
        }?.get(1),
        false,
        platform = rawPlatform,
        sponsoredMark = rawSponsoredMark
    )
}
