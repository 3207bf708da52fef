/*
 * SQLiteDatabase calls newCursor with the compiled statement; binding goes first, so the
 * SQLiteCursor built next runs with the query's arguments in place.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Makes the cursor of a query that SQLiteDatabaseWrapper runs, after the query has bound its
 * arguments to the compiled statement.
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery query;

    /** kind is 0, the only kind. */
    public QueryCursorFactory(SupportSQLiteQuery query, int kind) {
        this.query = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
        // bindTo receives the compiled statement through ProgramBinder, and binding again for
        // every new cursor keeps each cursor's arguments current.
        query.bindTo(new ProgramBinder(sqliteQuery));
        return new SQLiteCursor(driver, editTable, sqliteQuery);
    }
}
