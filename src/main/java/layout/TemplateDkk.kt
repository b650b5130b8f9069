/*
 * DKK template carrying an optional span value. A null value gives a span of 1, while equality and
 * hashing use the raw value, so TemplateDkk(null) and TemplateDkk(1) differ despite the same span.
 */
package layout

import pl.obsalix.news.backend.pojo.TemplateType

class TemplateDkk(val value: Int?) : Template(TemplateType.DKK) {

    override fun getSpan(): Int = value ?: 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateDkk) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DKK(value=$value)"
    }
}
