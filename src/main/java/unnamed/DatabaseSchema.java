/*
 * Holds one immutable list; singletonList throws on add or remove, so the migrations cannot change
 * at runtime.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The telemetry event store's schema: its migrations, in version order.
 */
public final class DatabaseSchema {
    public static final List<SchemaMigration> migrations =
            Collections.singletonList(TransportContextsMigration.INSTANCE);
}
