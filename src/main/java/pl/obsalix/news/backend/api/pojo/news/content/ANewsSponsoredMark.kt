/*
 * Maps an XML element whose single required text child becomes the text property.
 */
package pl.obsalix.news.backend.api.pojo.news.content

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
data class ANewsSponsoredMark(
    @field:Element(name = "text")
    @param:Element(name = "text")
    val text: String
)
