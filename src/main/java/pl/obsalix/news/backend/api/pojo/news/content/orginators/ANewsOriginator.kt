/*
 * Maps an XML originator element to a person's names, an optional role and an optional avatar.
 */
package pl.obsalix.news.backend.api.pojo.news.content.orginators

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "originator")
data class ANewsOriginator(
        @field:Element(name = "foreName")
        @param:Element(name = "foreName")
        val forename: String,
        @field:Element(name = "name")
        @param:Element(name = "name")
        val surname: String,
        @field:Element(name = "role", required = false)
        @param:Element(name = "role")
        val role: String? = null,
        @field:Element(name = "avatar", required = false)
        @param:Element(name = "avatar", required = false)
        val avatar: ANewsOriginatorAvatar? = null
)
