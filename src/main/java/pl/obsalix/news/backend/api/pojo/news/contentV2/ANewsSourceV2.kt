/*
 * Holds a news item's source as read by Simple XML from an element with required signature, url
 * and attachmentId children.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
data class ANewsSourceV2(
    @param:Element(name = "signature") @field:Element(name = "signature") val signature: String,
    @param:Element(name = "url") @field:Element(name = "url") val url: String,
    @param:Element(name = "attachmentId") @field:Element(name = "attachmentId") val attachmentId: String
) {
    companion object
}
