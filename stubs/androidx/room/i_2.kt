// Stand-in for a Room inside (a check on the open database); reached only from
// app.callbacks.DispatchingSupplier kind 3, which no app code creates.
package androidx.room

interface OpenDatabase {
    fun k(): Boolean

    fun m(): Boolean
}

class i_2(@JvmField val a: OpenDatabase)
