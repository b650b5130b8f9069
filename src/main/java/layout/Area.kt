/*
 * Describes one layout area: its id, its sections, its ALayout and optional ad slot, group and
 * injected item. It answers colour-like values from the layout for the current dark or light mode,
 * and it tells whether the layout's template is one of four special classes. Equality, hashing and
 * text output cover the constructor fields only.
 */
package layout

import android.content.Context
import pl.obsalix.news.backend.api.pojo.channel.ALayout
import theme.isDarkMode
import layout.ApTemplate as TemplateAp
import layout.DklpTemplate as TemplateDkpl
import layout.DkpTemplate as TemplateDkp

class Area(
    val id: String,
    val sections: List<*>,
    val layout: ALayout,
    val adSlotId: String?,
    val groupTitle: String?,
    val groupId: String?,
    val injectItem: SectionType?,
) {
    /**
     * Mutable, and left out of equals, hashCode and toString, so two areas that differ only here
     * compare equal.
     */
    var enabled: Boolean? = true

    /**
     * Each of the four getPadding methods returns a field of layout.colors. It takes the Dark
     * field when context.isDarkMode() is true and the Light field otherwise.
     */
    fun getPaddingTop(context: Context): Int {
        return if (context.isDarkMode()) layout.colors.colorFontDark else layout.colors.colorFontLight
    }

    fun getPaddingBottom(context: Context): Int {
        return if (context.isDarkMode()) layout.colors.colorFontLinkDark else layout.colors.colorFontLinkLight
    }

    fun getPaddingStart(context: Context): Int {
        return if (context.isDarkMode()) layout.colors.colorHighlight1Dark else layout.colors.colorHighlight1Light
    }

    fun getPaddingEnd(context: Context): Int {
        return if (context.isDarkMode()) layout.colors.colorHighlight2Dark else layout.colors.colorHighlight2Light
    }

    /**
     * True only when the template is an instance of one of these four classes, the import aliases
     * included.
     */
    fun isSpecialTemplate(): Boolean {
        val template = layout.template
        return template is TemplateDkp ||
                template is TemplateDkpl ||
                template is TemplateL ||
                template is TemplateAp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Area) return false

        if (id != other.id) return false
        if (sections != other.sections) return false
        if (layout != other.layout) return false
        if (adSlotId != other.adSlotId) return false
        if (groupTitle != other.groupTitle) return false
        if (groupId != other.groupId) return false
        if (injectItem != other.injectItem) return false

        return true
    }

    /**
     * Folds every constructor field into the hash with the multiplier 31 and counts a null field
     * as 0, so equal areas hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sections.hashCode()
        result = 31 * result + layout.hashCode()
        result = 31 * result + (adSlotId?.hashCode() ?: 0)
        result = 31 * result + (groupTitle?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (injectItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Area(id=$id, sections=$sections, layout=$layout, adSlotId=$adSlotId, groupTitle=$groupTitle, groupId=$groupId, injectItem=$injectItem)"
    }
}
