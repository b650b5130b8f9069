/*
 * Reads originator elements placed inline under its root into a nullable list, which the XML may
 * omit.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.authors

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class ANewsAuthorsV2(
    @field:ElementList(inline = true, required = false)
    @param:ElementList(inline = true, required = false)
    val originators: List<ANewsAuthorV2>?
) {
}
