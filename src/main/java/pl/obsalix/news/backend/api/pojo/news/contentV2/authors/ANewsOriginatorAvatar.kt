/*
 * Maps an avatar XML element to its two required string children, attachmentId and attachmentExt,
 * annotated on both fields and constructor parameters for Simple XML.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.authors

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "avatar")
data class ANewsOriginatorAvatar(
    @field:Element(name = "attachmentId")
    @param:Element(name = "attachmentId")
    @JvmField
    val attachmentId: String,
    @field:Element(name = "attachmentExt")
    @param:Element(name = "attachmentExt")
    @JvmField
    val attachmentExt: String
) {
    companion object {
    }
}
