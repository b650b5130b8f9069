/*
 * Holds one recommended news entry read from XML by Simple XML, where every element is optional,
 * so missing values arrive as null. processAndValidate runs checks on the id and linkDesktop
 * values. toANewsEntry converts the entry, reducing the chosen image URL to an image id. Both read
 * the same raw fields and neither depends on the other.
 */
package pl.obsalix.news.backend.api.pojo.news.content.recommended

import app.api.Validatable as h
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.ANewsEntry
import pl.obsalix.news.backend.api.pojo.news.ANewsSponsoredMark

@Root(name = "recommendWNTT")
data class ARecommendedNewsEntry(
    @param:Element(name = "id") @field:Element(name = "id", required = false) val rawId: String? = null,
    @param:Element(name = "title") @field:Element(name = "title", required = false) val titleRaw: String? = null,
    @param:Element(name = "linkDesktop") @field:Element(name = "linkDesktop", required = false) val rawLinkDesktop: String? = null,
    @param:Element(name = "img") @field:Element(name = "img", required = false) val imgSmallUrl: String? = null,
    @param:Element(name = "imgBig") @field:Element(name = "imgBig", required = false) val imgBigUrl: String? = null,
    @param:Element(name = "sponsoredMark") @field:Element(name = "sponsoredMark", required = false) private val rawSponsoredMark: ANewsSponsoredMark? = null
) : h {

    /**
     * Prefers imgBig over img and skips blank values, so an empty imgBig with a non-empty img
     * yields the img value.
     */
    private val imgUrl: String?
        get() = when {
            !imgBigUrl.isNullOrBlank() -> imgBigUrl
            !imgSmallUrl.isNullOrBlank() -> imgSmallUrl
            else -> null
        }

    /**
     * Maps a missing title to an empty string, though toANewsEntry passes titleRaw unchanged.
     */
    val title: String
        get() = titleRaw ?: ""

    override fun processAndValidate(): String? {
        // Returns the id call's result when it is non-null; only otherwise does it fall through to
        // the linkDesktop call.
        return com.google.common.util.concurrent.j0.w(rawId, "id")
            ?: com.google.common.util.concurrent.j0.x(rawLinkDesktop, "linkDesktop")
    }

    fun toANewsEntry() : ANewsEntry {
        val imageId = imgUrl?.let { imageUrl ->
            val matchResult =  "https://i\\.iplsc\\.com/-/([0-9A-Z]*)-.*".toRegex().find(imageUrl)
            matchResult?.groupValues?.get(1)
        }

        return ANewsEntry(
            rawId,
            titleRaw,
            rawLinkDesktop,
            imageId,
            false,
            rawSponsoredMark = rawSponsoredMark
        )
    }

    /**
     * Lists the six constructor properties, including the private sponsored mark, but not the
     * derived imgUrl or title.
     */
    override fun toString(): String = buildString {
        append("ARecommendedNewsEntry(")
        append("rawId=").append(rawId)
        append(", titleRaw=").append(titleRaw)
        append(", rawLinkDesktop=").append(rawLinkDesktop)
        append(", imgSmallUrl=").append(imgSmallUrl)
        append(", imgBigUrl=").append(imgBigUrl)
        append(", rawSponsoredMark=").append(rawSponsoredMark)
        append(")")
    }
}
