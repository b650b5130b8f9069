// Stand-in for a Room inside (changes count of a connection); reached only from
// app.callbacks2.ActionDispatcher kind 19, which no app code creates.
package androidx.room.util

import sqlite.DbConnection

object a_2 {
    @JvmStatic
    fun g(connection: DbConnection): Int = 0
}
