// Stand-in for the SupportSQLiteDatabase as the shrinker renamed it (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package sqlitedb

interface SupportDatabase
