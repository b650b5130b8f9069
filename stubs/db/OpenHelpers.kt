// Stand-ins for the SQLite support library's open-helper insides (its configuration and the
// helper it builds); reached only from app.callbacks.DispatchingSupplier kind 23, which no app code
// creates.
package db

import android.content.Context
import reference.ReferenceHolder

class OpenHelperConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: Any?,
    @JvmField val noBackupFiles: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean,
    @JvmField val writeAheadLogging: Boolean
)

class SupportOpenHelper(
    val context: Context,
    val name: String?,
    val reference: ReferenceHolder,
    val callback: Any?,
    val allowDataLossOnRecovery: Boolean
) {
    var writeAheadLoggingEnabled = false
        private set

    fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        writeAheadLoggingEnabled = enabled
    }
}
