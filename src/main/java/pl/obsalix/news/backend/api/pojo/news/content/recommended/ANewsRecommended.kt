/*
 * Root XML element whose recommended news entries appear inline as direct children; the list may
 * be null when none are present.
 */
package pl.obsalix.news.backend.api.pojo.news.content.recommended

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
data class ANewsRecommended(
    @param:ElementList(inline = true, required = false)
    @field:ElementList(inline = true, required = false)
    val recommended: List<ARecommendedNewsEntry>?
)
