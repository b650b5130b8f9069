// Stand-in for Room's SQLite driver connection wrapper (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package androidx.room.driver

import sqlitedb.SupportDatabase

class a_2(@JvmField val db: SupportDatabase)
