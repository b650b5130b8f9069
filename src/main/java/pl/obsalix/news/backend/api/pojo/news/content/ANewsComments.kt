/*
 * Holds a news item's comment count and comment-page URL as parsed by Simple XML, both optional.
 */
package pl.obsalix.news.backend.api.pojo.news.content

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
data class ANewsComments(
	@field:Element(name = "count", required = false) @param:Element(name = "count", required = false) val count: Int?,
	@field:Element(name = "urlShow", required = false) @param:Element(name = "urlShow", required = false) val urlShow: String?
) {

	/**
	 * Set once at construction: true only when urlShow is non-null and not blank, so null, empty
	 * or whitespace give false.
	 */
	val isEnabled: Boolean = urlShow?.isNotBlank() ?: false

}
