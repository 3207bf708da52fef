/*
 * Both flags start false, so create gives plain GsonBuilder defaults until a caller sets them.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Gson settings of the REST clients; gson writes the request bodies built as JsonObject trees. */
public final class GsonSettings {
    public boolean lenient, serializeNulls;

    /**
     * Each call builds a new Gson, so flags must be set before calling.
     */
    public Gson create() {
        GsonBuilder builder = new GsonBuilder();
        if (lenient) builder.setLenient();
        if (serializeNulls) builder.serializeNulls();
        return builder.create();
    }
}
