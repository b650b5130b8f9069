/*
 * P template carrying an optional index value. A null value gives index 0, while equality and
 * hashing use the raw value, so TemplateP(null) and TemplateP(0) are unequal.
 */
package layout

import pl.obsalix.news.backend.pojo.TemplateType

class TemplateP(val value: Int?) : Template(TemplateType.P) {

    override fun getIndex(): Int = value ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateP) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "P(value=$value)"
    }
}
