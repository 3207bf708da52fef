/*
 * Each step works directly on the open database handle it is given.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the telemetry event store's schema: upgrades the database to the next version.
 */
public interface SchemaMigration {
    void upgrade(SQLiteDatabase db);
}
