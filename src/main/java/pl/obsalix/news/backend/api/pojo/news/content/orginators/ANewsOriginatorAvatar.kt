/*
 * Maps an XML avatar element to its attachment id and extension; both are required, so Simple XML
 * rejects an avatar missing either element.
 */
package pl.obsalix.news.backend.api.pojo.news.content.orginators

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "avatar")
data class ANewsOriginatorAvatar(
        @field:Element(name = "attachmentId")
        @param:Element(name = "attachmentId")
        val attachmentId: String,
        @field:Element(name = "attachmentExt")
        @param:Element(name = "attachmentExt")
        val attachmentExt: String
)
