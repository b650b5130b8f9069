/*
 * Simple XML mapping of an element whose single required text child fills the non-null text
 * property.
 */
package pl.obsalix.news.backend.api.pojo.news

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
data class ANewsSponsoredMark(
    @field:Element(name = "text")
    @param:Element(name = "text")
    val text: String
) {
    companion object
}
