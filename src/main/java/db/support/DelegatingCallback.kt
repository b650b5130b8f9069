/*
 * A single InsetsAction whose four untyped arguments mean different things depending on action.
 * When action is 0 it acts as a SQLite cursor factory: it binds the argument arrays held by the
 * TaggedHolder onto the query and returns a new SQLiteCursor. For any other action it copies the
 * margin Spacing onto the view, adds the bottom inset, and then forwards to the wrapped
 * InsetsAction.
 */
package db.support

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.room.driver.f_2
import functions.InsetsAction
import insets.Spacing
import pl.obsalix.rodo.TaggedHolder

class DelegatingCallback<T>(
    val target: T,
    val action: Int
) : InsetsAction {

    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? {
        return when (action) {
            0 -> {
                // Every cast below throws ClassCastException if the caller passes types that do
                // not match this action.
                val query = target as TaggedHolder
                val db = a as SQLiteDatabase?
                val masterQuery = b as SQLiteCursorDriver?
                val editTable = c as String?
                val sqLiteQuery = (d as SQLiteQuery?)!!
                val program = SqliteQueryProgram(sqLiteQuery)
                val command = query.value as f_2
                // SQLite bind positions start at 1, so slot 0 of every array is skipped. When s
                // has one element or none, nothing is bound. For example, s = [0, 1, 3] binds t[1]
                // as a long at position 1 and v[2] as a string at position 2.
                for (index in 1..command.s.lastIndex) {
                    val argType = command.s[index]
                    // Type codes other than 1 to 5 bind nothing. Codes 3 and 4 throw if the stored
                    // value is null.
                    when (argType) {
                        1 -> program.bindLong(index, command.t[index])
                        2 -> program.bindDouble(index, command.u[index])
                        3 -> program.bindString(index, command.v[index]!!)
                        4 -> program.bindBlob(index, command.w[index]!!)
                        5 -> program.bindNull(index)
                    }
                }
                SQLiteCursor(masterQuery, editTable, sqLiteQuery)
            }
            else -> {
                val callback = target as InsetsAction
                val v = a as View
                val windowInsets = b as WindowInsetsCompat
                val padding = c as Spacing
                val margin = d as Spacing
                val insets = windowInsets.getInsets(647)
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = margin.top
                params.leftMargin = margin.left
                params.rightMargin = margin.right
                // Only the bottom margin takes the inset. For example, a margin bottom of 8 with
                // an inset bottom of 24 gives 32.
                params.bottomMargin = margin.bottom + insets.bottom
                // Assigning layoutParams back is what applies the changed margins.
                v.layoutParams = params
                // The wrapped callback gets the Insets value picked above, not the full
                // WindowInsetsCompat.
                callback.invoke(v, insets, padding, margin)
                Unit
            }
        }
    }
}
