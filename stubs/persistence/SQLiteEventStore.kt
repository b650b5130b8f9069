// Stand-in for the Firebase data transport's SQLite event store insides (package-private in the
// real library; reached only from CallbackAdapter's store branches): just the members they touch.
// No store is opened here.
package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock

class SQLiteEventStore {
    @JvmField
    val clock: Clock = Clock { System.currentTimeMillis() }

    @JvmField
    val config = Config()

    class Config {
        @JvmField
        val eventCleanUpAge: Long = 7L * 24 * 60 * 60 * 1000
    }

    fun getDb(): SQLiteDatabase = throw UnsupportedOperationException("no event store in this build")

    fun recordLogEventDropped(count: Int, reason: LogEventDropped.Reason, transportName: String?) {
    }

    companion object {
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: Any?): Any? {
            cursor.close()
            return null
        }
    }
}
