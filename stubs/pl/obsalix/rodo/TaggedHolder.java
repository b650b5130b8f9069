// Stand-in for an androidx.sqlite inside (SupportSQLiteQuery, shrunk into this package): the query
// app.database.SqliteDatabase.query takes; no app code opens that database.
package pl.obsalix.rodo;

public interface TaggedHolder {
}
