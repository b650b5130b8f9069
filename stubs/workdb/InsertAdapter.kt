// Stand-ins for WorkManager's generated DAO insides (insert adapters and the DAO classes that
// hold them), which only WorkManager's own code runs: just the members that the app's merged
// dispatch classes touch. kind tells the table, as in the DAO classes of this package.
package workdb

import sqlite.DbConnection

class InsertAdapter(@JvmField val kind: Int) {
    fun insert(connection: DbConnection, entity: Any?) {
        throw UnsupportedOperationException("WorkManager DAO insides are not part of this build")
    }
}

class PreferenceDaoImpl {
    @JvmField
    val insertAdapter = InsertAdapter(1)
}

class WorkNameDaoImpl {
    @JvmField
    val insertAdapter = InsertAdapter(3)
}

class WorkProgressDaoImpl {
    @JvmField
    val insertAdapter = InsertAdapter(4)
}

class WorkTagDaoImpl {
    @JvmField
    val insertAdapter = InsertAdapter(5)
}
