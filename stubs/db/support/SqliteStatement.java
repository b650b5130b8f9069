// Stand-in for an androidx.sqlite inside (SupportSQLiteStatement, shrunk): a compiled statement of
// app.database.SqliteDatabase, which no app code opens.
package db.support;

public interface SqliteStatement {
}
