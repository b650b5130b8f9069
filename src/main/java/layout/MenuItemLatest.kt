/*
 * Menu entry labelled by its title and tied to an ALayout. Equality and hashing are written out by
 * hand and compare the title and the layout, as a data class would.
 */
package layout

import pl.obsalix.news.backend.api.pojo.channel.ALayout

class MenuItemLatest(val title: String, val aLayout: ALayout) : Label() {
    override fun getLabel(): String = title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuItemLatest) return false

        if (title != other.title) return false
        if (aLayout != other.aLayout) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // With the multiplier 31, entries that swap the title and layout hash differently.
        result = 31 * result + aLayout.hashCode()
        return result
    }

    override fun toString(): String {
        return "MenuItemLatest(title=$title, aLayout=$aLayout)"
    }
}
