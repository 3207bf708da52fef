/*
 * Runs three SQL statements on transport_contexts in a fixed order: the extras column is added
 * first because the new index names it, the unique index over backend_name, priority and extras is
 * created next, and the older contexts_backend_priority index is dropped last.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * - Add extras blob column
 * - Recreate index such that it can contain different extras
 */
public final class TransportContextsMigration implements SchemaMigration {

    public static final TransportContextsMigration INSTANCE = new TransportContextsMigration();

    @Override
    public final void upgrade(SQLiteDatabase db) {
        List migrations = DatabaseSchema.migrations;
        String table = "transport_contexts";

        StringBuilder command = new StringBuilder().append("ALTER TABLE ").append(table).append(" ADD COLUMN ").append("extras").append(" BLOB");
        db.execSQL(command.toString());

        command = new StringBuilder().append(
                        "CREATE UNIQUE INDEX contexts_backend_priority_extras on ")
                .append(table).append("(backend_name, priority, extras)");

        db.execSQL(command.toString());
        db.execSQL("DROP INDEX contexts_backend_priority");
    }
}
