/*
 * Maps an XML li element onto an embed item whose optional text content stays null when absent.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.embed.list

import org.simpleframework.xml.Root
import org.simpleframework.xml.Text
import app.embed5.BaseEmbed

@Root(name = "li")
internal data class AUlOlListItem(
    @field:Text(required = false)
    @param:Text
    val text: String? = null
) : BaseEmbed()
