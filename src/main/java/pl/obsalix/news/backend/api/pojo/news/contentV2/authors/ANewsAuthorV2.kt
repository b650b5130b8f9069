/*
 * Maps an originator XML element through Simple XML annotations on both the fields and the
 * constructor parameters. foreName and name are required strings, while role and a nested avatar
 * element may be absent and then default to null.
 */
package pl.obsalix.news.backend.api.pojo.news.contentV2.authors

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "originator")
data class ANewsAuthorV2(
    @field:Element(name = "foreName")
    @param:Element(name = "foreName")
    @JvmField
    val forename: String,
    @field:Element(name = "name")
    @param:Element(name = "name")
    @JvmField
    val surname: String,
    @field:Element(name = "role", required = false)
    @param:Element(name = "role")
    @JvmField
    val role: String? = null,
    @field:Element(name = "avatar", required = false)
    @param:Element(name = "avatar", required = false)
    @JvmField
    val avatar: ANewsOriginatorAvatar? = null
) {
    companion object {
    }
}
