// Stand-in for the SQLite driver connection that WorkManager's generated DAO code writes through
// (androidx.sqlite's SQLiteConnection, not in the served androidx.sqlite 2.4): only the members
// the app's merged dispatch classes touch. The app itself never opens one.
package sqlite

interface DbConnection {
    fun prepare(sql: String): DbStatement
}

interface DbStatement {
    fun bindLong(index: Int, value: Long)
    fun bindText(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
    fun step(): Boolean
    fun getLong(index: Int): Long
    fun close()
}
