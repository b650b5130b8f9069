/*
 * L template identified by a position string. Equality and hashing depend only on the position,
 * and the class overrides neither getSpan nor getIndex.
 */
package layout

import pl.obsalix.news.backend.pojo.TemplateType

class TemplateL(
    val position: String,
) : Template(TemplateType.L) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateL) return false

        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        return position.hashCode()
    }

    override fun toString(): String {
        return "L(position=$position)"
    }
}
