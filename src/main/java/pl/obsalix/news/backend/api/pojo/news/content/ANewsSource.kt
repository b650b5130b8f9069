/*
 * Maps an XML element with required signature, url and attachmentId children to strings, and the
 * matching field and parameter annotations let Simple XML build it through the constructor.
 */
package pl.obsalix.news.backend.api.pojo.news.content

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
data class ANewsSource(
    @field:Element(name = "signature")
    @param:Element(name = "signature")
    val signature: String,

    @field:Element(name = "url")
    @param:Element(name = "url")
    val url: String,

    @field:Element(name = "attachmentId")
    @param:Element(name = "attachmentId")
    val attachmentId: String,
)
