/*
 * Collects originator elements placed directly inside the root with no wrapper; the list is
 * optional, so originators may be null.
 */
package pl.obsalix.news.backend.api.pojo.news.content.orginators

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class ANewsOriginators(
        @field:ElementList(inline = true, required = false)
        @param:ElementList(inline = true, required = false)
        val originators: List<ANewsOriginator>?
)
