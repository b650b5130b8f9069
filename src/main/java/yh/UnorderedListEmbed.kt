/*
 * Simple XML maps a <ul> element onto items, gathering its <li> children inline; other children
 * are skipped, and no items at all is allowed. Matching field and parameter annotations let the
 * parser fill the list through the constructor.
 */
package yh

import app.embed2.Embed
import app.embed5.BaseEmbed
import com.google.common.util.concurrent.j0
import embed2.UlEmbed
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import pl.obsalix.news.backend.api.pojo.news.contentV2.embed.list.AUlOlListItem

/** A bulleted list of the XML article content: its <li> items' texts. */
@Root(name = "ul", strict = false)
internal class UnorderedListEmbed(
    @field:ElementList(inline = true, entry = "li", required = false)
    @param:ElementList(inline = true, entry = "li", required = false)
    val items: List<AUlOlListItem>? = null
) : BaseEmbed() {
    override fun processAndValidate(): String? = j0.y(items, "li")

    /**
     * Null texts are skipped and a null list becomes empty.
     */
    override fun toEmbed(): Embed = UlEmbed(items.orEmpty().mapNotNull { it.text })
}
