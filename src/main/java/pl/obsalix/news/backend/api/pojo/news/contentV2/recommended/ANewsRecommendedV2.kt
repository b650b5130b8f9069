/*
 * Holds the recommended news entries read inline under the root XML element; the list may be null
 * when no entries appear.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.recommended

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root
internal data class ANewsRecommendedV2(
    @field:ElementList(inline = true, required = false)
    @param:ElementList(inline = true, required = false)
    val recommended: List<ARecommendedNewsEntryV2>?
)
