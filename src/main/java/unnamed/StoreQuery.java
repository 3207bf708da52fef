/*
 * apply() runs one join of events with transport_contexts, binding the backend name and the
 * priority as text (priority 2 is bound as "2"). It returns a List<Long> in ascending e._id order;
 * a context with no events gives an empty list, not null.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Reads, inside an EventStore transaction, the ids of the events stored for one transport context
 * (kind 0, the only kind), oldest first.
 */
public final class StoreQuery implements Function<SQLiteDatabase, Object> {
    public final EventStore store;
    public final TransportTarget target;

    /**
     * kind is ignored.
     */
    public StoreQuery(EventStore store, TransportTarget target, int kind) {
        this.store = store;
        this.target = target;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT e._id FROM events AS e, transport_contexts AS t WHERE e.context_id = t._id AND t.backend_name = ? AND t.priority = ? ORDER BY e._id",
                new String[] {target.getBackendName(), String.valueOf(target.getPriority())});
        List<Long> ids = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            // The cursor is closed in finally, so a failing read still releases it.
            cursor.close();
        }
        return ids;
    }
}
