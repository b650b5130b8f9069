/*
 * A value key made of a section type, an ASection and an id; hashCode mixes the same three fields
 * as equals with the usual multiply-by-31 scheme.
 */
package section

import pl.obsalix.news.backend.api.pojo.area.ASection

import section.SectionType

class SectionKey(val ident: SectionType, val section: ASection, val id: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionKey) return false

        // ident is compared by reference, so equal keys must hold the same SectionType instance.
        if (ident !== other.ident) return false
        if (section != other.section) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ident.hashCode()
        result = 31 * result + section.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "Section(ident=$ident, aSection=$section, id=$id)"
    }
}
