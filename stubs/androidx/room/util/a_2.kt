// Stand-in for a Room inside (changes count of a connection; runs a DAO query); reached only from
// app.callbacks2.ActionDispatcher kinds 19 and WorkManager's DAOs (workdb), which no app code creates.
package androidx.room.util

import sqlite.DbConnection

object a_2 {
    @JvmStatic
    fun g(connection: DbConnection): Int = 0

    /** Runs a DAO query on the WorkManager database; no app code opens it, so there is nothing to read. */
    @JvmStatic
    fun h(database: androidx.room.z_2, readOnly: Boolean, inTransaction: Boolean, query: Any): Any? = null
}
