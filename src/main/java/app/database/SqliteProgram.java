/*
 * Binds long, double, string, blob or null values to parameters by index, and can be closed.
 */
package app.database;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

}
