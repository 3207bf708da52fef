/*
 * Forwards DatabaseHandle calls to one SQLiteDatabase, covering statements, queries, transactions
 * and close.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class SQLiteDatabaseWrapper implements DatabaseHandle {
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteDatabase database;

    public SQLiteDatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public final void execSql(String str) {
        this.database.execSQL(str);
    }

    public final Cursor rawQuery(SupportSQLiteQuery query) {
        // The query is handed to the cursor factory, and the SQL runs with an empty argument array
        // and no edit table.
        return this.database.rawQueryWithFactory(new QueryCursorFactory(query, 0), query.getSql(), NO_ARGS, null);
    }

    public final Cursor rawQueryText(String str) {
        // Plain SQL takes the same path after being wrapped as a query.
        return rawQuery(new MultiRoleWrapper(str));
    }

    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public final void close() {
        this.database.close();
    }

    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    /**
     * Commits only if setTransactionSuccessful was called after beginTransaction; otherwise the
     * transaction is rolled back.
     */
    public final void endTransaction() {
        this.database.endTransaction();
    }
}
