/*
 * Describes one news entry in a list feed as a NewsEntry subclass whose values are all nullable
 * and can be read from JSON through Gson or from XML through Simple XML under the same key names.
 * Simple XML pairs each constructor parameter with its field by the shared element name.
 */
package pl.obsalix.news.backend.api.pojo.news.list

import com.google.gson.annotations.SerializedName
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.NewsContentType
import pl.obsalix.news.backend.api.pojo.news.NewsEntry
import pl.obsalix.news.backend.api.pojo.news.NewsParamType

/**
 * Matches XML elements named entry.
 */
@Root(name = "entry")
data class AListNewsEntry(
	@SerializedName("id") @field:Element(name = "id", required = false) @param:Element(name = "id") override val rawId: String? = null,
	@SerializedName("category") @field:Element(name = "category", required = false) @param:Element(name = "category") override val contentType: NewsContentType? = null,
	@SerializedName("params") @field:Element(name = "params", required = false) @param:Element(name = "params") override val paramType: NewsParamType? = null,
	@SerializedName("title") @field:Element(name = "title", required = false) @param:Element(name = "title") override val titleRaw: String? = null,
	@SerializedName("linkDesktop") @field:Element(name = "linkDesktop", required = false) @param:Element(name = "linkDesktop") override val rawLinkDesktop: String? = null,
	@SerializedName("img") @field:Element(name = "img", required = false) @param:Element(name = "img") override val imgSmallUrl: String? = null,
	@SerializedName("imgBig") @field:Element(name = "imgBig", required = false) @param:Element(name = "imgBig") override val imgBigUrl: String? = null,
	@SerializedName("service") @field:Element(name = "service", required = false) @param:Element(name = "service") override val service: String? = null,
	@SerializedName("serviceName") @field:Element(name = "serviceName", required = false) @param:Element(name = "serviceName") override val serviceName: String? = null,
	@SerializedName("dateTime") @field:Element(name = "dateTime", required = false) @param:Element(name = "dateTime") override val dateLabel: String? = null
) : NewsEntry()
