/*
 * Subclasses supply the database; readRows is a static helper that any caller can use with a
 * CursorReader such as ROW_READER.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the telemetry event database, and reads query results.
 */
public abstract class DatabaseHolder {
    public abstract SQLiteDatabase openDatabase();

    /** The cursor is closed after reading, also when the reader throws. */
    public static Object readRows(Cursor cursor, CursorReader reader) {
        try {
            // Whatever the reader returns is passed through unchanged.
            return reader.read(cursor);
        } finally {
            cursor.close();
        }
    }
}
