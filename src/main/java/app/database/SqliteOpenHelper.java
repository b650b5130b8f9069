/*
 * Provides a named SqliteDatabase, lets write-ahead logging be switched on or off, and can be
 * closed.
 */
package app.database;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqliteDatabase getDatabase();

}
