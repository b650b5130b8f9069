// Stand-in for a Room inside (shrunk name) that holds the opened database; reached only from
// app.callbacks.CallbackDispatcher kind 1, which no app code creates.
package androidx.room

open class u_2 {
    @JvmField
    var g: Any? = null

    /** The open helper's upgrade callback (called by androidx.room.s_2 role 0); nothing to migrate here. */
    open fun e(connection: Any?, oldVersion: Int, newVersion: Int) {
    }
}
