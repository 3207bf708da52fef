/*
 * Holds the database and the dispatcher as public fields that are set from outside; inTransaction
 * wraps work in a database transaction.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

/**
 * The telemetry event store's scheduling side: the database of stored events and the dispatcher
 * that schedules their upload.
 */
public class EventStore {
    public DatabaseHolder holder;
    public EventDispatcher dispatcher;

    /** Runs the work in one transaction, which commits only if the work returns normally. */
    public Object inTransaction(Function<SQLiteDatabase, Object> work) {
        SQLiteDatabase db = holder.openDatabase();
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            // The transaction is marked successful only after the work returns; if the work
            // throws, endTransaction in finally rolls it back and the exception propagates.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
