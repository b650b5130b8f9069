/*
 * Holds the text of an XML li element; text stays null when absent.
 */
package pl.obsalix.news.backend.api.pojo.news.content.embed.list

import org.simpleframework.xml.Root
import org.simpleframework.xml.Text

import xh.e_2

@Root(name = "li")
data class AUlOlListItem(
    @field:Text(required = false)
    @param:Text
    val text: String? = null
) : e_2()
