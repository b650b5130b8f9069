/*
 * Reads an XML element named feed into a NewsEntry, which is how one news item from the API is
 * parsed. Every child element is optional on the field side, and each property defaults to null,
 * so a missing element leaves its property null instead of failing the parse.
 */
package pl.obsalix.news.backend.api.pojo.news.response

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.NewsContentType
import pl.obsalix.news.backend.api.pojo.news.NewsEntry
import pl.obsalix.news.backend.api.pojo.news.NewsParamType

/**
 * Each property names its element twice, on the backing field and on the constructor parameter, so
 * Simple XML can match a value whether it fills the field or builds this immutable data class
 * through its constructor.
 */
@Root(name = "feed")
internal data class AEntryResponse(
        @field:Element(name = "id", required = false) @param:Element(name = "id") override val rawId: String? = null,
        @field:Element(name = "category", required = false) @param:Element(name = "category") override val contentType: NewsContentType? = null,
        @field:Element(name = "params", required = false) @param:Element(name = "params") override val paramType: NewsParamType? = null,
        @field:Element(name = "title", required = false) @param:Element(name = "title") override val titleRaw: String? = null,
        @field:Element(name = "linkDesktop", required = false) @param:Element(name = "linkDesktop") override val rawLinkDesktop: String? = null,
        @field:Element(name = "img", required = false) @param:Element(name = "img") override val imgSmallUrl: String? = null,
        @field:Element(name = "imgBig", required = false) @param:Element(name = "imgBig") override val imgBigUrl: String? = null,
        @field:Element(name = "service", required = false) @param:Element(name = "service") override val service: String? = null,
        @field:Element(name = "serviceName", required = false) @param:Element(name = "serviceName") override val serviceName: String? = null,
        @field:Element(name = "dateTime", required = false) @param:Element(name = "dateTime") override val dateLabel: String? = null
) : NewsEntry()
