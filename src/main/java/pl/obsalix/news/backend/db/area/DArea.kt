/*
 * ObjectBox entity storing nullable area and group identifiers with an enabled flag that defaults
 * to true.
 */
package pl.obsalix.news.backend.db.area

import app.identity.Identifiable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DArea(
    @Id private var id: Long = 0L,

    private var areaId: String? = null,

    private var groupId: String? = null,

    private var enabled: Boolean = true,
) : Identifiable {

    /**
     * Called through Identifiable; an id of 0 marks an object ObjectBox has not stored yet.
     */
    override fun setId(id: Long) {
        this.id = id
    }

    override fun getId(): Long {
        return id
    }

    fun getAreaId(): String? {
        return areaId
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getGroupId(): String? {
        return groupId
    }
}
