/*
 * Fetches prerequisite ids by passing a DependencyQuery for the id to a_2.h and casting the result
 * to a string list.
 */
package workdb

import androidx.room.util.a_2
import androidx.room.z_2
import app.text.DependencyQuery

class DependencyDao(
    @JvmField val database: z_2
) {
    @JvmField
    val insertAdapter = InsertAdapter(0)

    @Suppress("UNCHECKED_CAST")
    fun findPrerequisiteIds(id: String): List<String> {
        val query = DependencyQuery(id, 5)
        return a_2.h(database, true, false, query) as List<String>
    }
}
