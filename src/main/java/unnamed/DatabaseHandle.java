package unnamed;

import java.io.Closeable;

/**
 * An open SQLite database that SQLiteDatabaseWrapper wraps; closing it closes the database.
 */
public interface DatabaseHandle extends Closeable {
}
