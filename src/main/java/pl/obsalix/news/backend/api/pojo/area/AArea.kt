/*
 * Turns a deserialized area with nullable raw fields into a layout Area model. processAndValidate
 * checks the raw ident, sections and layout, logs and drops invalid sections, and fills id,
 * sections and layout. toModel reads those fields, so it must only be called after validation
 * returned null, or a lateinit field throws. Equality and hashing use only the raw JSON fields.
 */
package pl.obsalix.news.backend.api.pojo.area

import app.api.Validatable
import app.log.Logger
import com.google.common.util.concurrent.j0
import com.google.gson.annotations.SerializedName
import layout.Area
import layout.SectionType as AreaGroup
import pl.obsalix.news.backend.api.pojo.channel.ALayout
import section.SectionKey
import section.SectionType

class AArea(
        @SerializedName("ident")
        private val rawIdent: String? = null, // not-null assertion at post-processing step

        @SerializedName("groupTitle")
        private val rawGroupTitle: String? = null,

        @SerializedName("groupIdent")
        private val rawGroupId: String? = null,

        @SerializedName("adSlot")
        private val rawAdSlot: String? = null,

        @SerializedName("sections")
        private val rawSections: List<ASection>? = null, // not-null assertion at post-processing step

        @SerializedName("layout")
        private val rawLayout: ALayout? = null  // not-null assertion at post-processing step

): Validatable {

    @Transient lateinit var id: String
    /**
     * This is never set in this class, and while it is false toModel passes no area group.
     */
    var groupResolved = false
    @Transient lateinit var sections: ArrayList<SectionKey>
    @Transient lateinit var layout: ALayout

    fun toModel() = Area(
            id,
            sections,
            layout,
            rawAdSlot,
            rawGroupTitle,
            rawGroupId,
            if (groupResolved) {
                // Picks the first area group in declaration order whose areaIds contain this id,
                // or null when none does.
                AreaGroup.values().firstOrNull { id in it.areaIds() }
            } else null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AArea) return false

        if (rawIdent != other.rawIdent) return false
        if (rawGroupTitle != other.rawGroupTitle) return false
        if (rawGroupId != other.rawGroupId) return false
        if (rawAdSlot != other.rawAdSlot) return false
        if (rawSections != other.rawSections) return false
        if (rawLayout != other.rawLayout) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rawIdent?.hashCode() ?: 0
        result = 31 * result + (rawGroupTitle?.hashCode() ?: 0)
        result = 31 * result + (rawGroupId?.hashCode() ?: 0)
        result = 31 * result + (rawAdSlot?.hashCode() ?: 0)
        result = 31 * result + (rawSections?.hashCode() ?: 0)
        result = 31 * result + (rawLayout?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns null on success or the first error message. The steps run in order because later
     * ones use id. layout is assigned only when its own checks pass, so a layout failure leaves it
     * uninitialized.
     */
    override fun processAndValidate(): String? {
        // ident
        j0.x(rawIdent, "ident")?.let { return it }
        id = rawIdent!!

        // sections cannot be null
        if (rawSections.isNullOrEmpty()) return j0.g("sections")
        // Each section validates itself, and a failing one is logged with its message and dropped
        // rather than failing the whole area.
        val validSections = rawSections.map {
            it.processAndValidate().let { error ->
                if (error != null) Logger.instance.log(j0.h(it, "Section", error))
                if (error == null) it else null
            }
        }.filterNotNull()
        if (validSections.isEmpty()) return "At least one section should be valid"

        val newsOnly = validSections.filter {
            SectionType.enumValues[it.ident] == SectionType.NEWS
        }
        val knownSections = validSections.filter {
            val type = SectionType.enumValues[it.ident]
            type != null
        }
        // The index counts only known sections. With id home and valid idents a, x, b, where x has
        // no SectionType, the keys become home_a_0 and home_b_1. The !! cannot fail because
        // knownSections kept only idents that have a type.
        sections = ArrayList(knownSections.mapIndexed { index, section ->
            val type = SectionType.enumValues[section.ident]!!
            SectionKey(type, section, "${id}_${section.ident}_$index")
        })
        if (sections.isEmpty()) return "At least one known section should exist"

        // layout cannot be null
        val layoutError = j0.w(rawLayout, "layout")
                ?: rawLayout!!.processAndValidate()?.let { error -> j0.h(rawLayout, "Layout", error) }
        if (layoutError == null) layout = rawLayout!!

        return layoutError
    }

    override fun toString(): String {
        return "AArea(rawIdent=$rawIdent, rawGroupTitle=$rawGroupTitle, rawGroupId=$rawGroupId, rawAdSlot=$rawAdSlot, rawSections=$rawSections, rawLayout=$rawLayout)"
    }
}
