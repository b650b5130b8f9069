/*
 * Looks up system id info by unpacking a WorkGenerationalId into a SystemIdInfoQuery, running it
 * through a_2.h and casting the result to a nullable SystemIdInfo.
 */
package workdb

import androidx.room.util.a_2
import androidx.room.z_2

class SystemIdInfoDao(
    @JvmField val database: z_2
) {
    @JvmField
    val insertAdapter = InsertAdapter(2)

    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val workSpecId = id.workSpecId
        val generation = id.generation
        val query = SystemIdInfoQuery(workSpecId, generation, 0)
        return a_2.h(database, true, false, query) as SystemIdInfo?
    }
}
