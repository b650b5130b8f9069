/*
 * Declares the operations of a SQLite database wrapper: transactions, compiling statements,
 * updating rows, running raw SQL, querying into a Cursor, and checking state. It is Closeable, so
 * it can be used in try-with-resources.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;

import db.support.SqliteStatement;

import java.io.Closeable;

import pl.obsalix.rodo.TaggedHolder;

public interface SqliteDatabase extends Closeable {

    void beginTransaction();

    SqliteStatement compileStatement(String sqlStatement);

    int updateRows(ContentValues values, Object[] whereClause);

    void endTransaction();

    void reset();

    void setTransactionSuccessful();

    boolean isReadOnly();

    boolean inTransaction();

    boolean isOpen();

    Cursor query(TaggedHolder query);

    void execSQL(String sql);

    void execute(Object[] whereClause);

    void yieldIfContended();

}
