package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Gson settings of the REST clients; request bodies built as JsonElement trees are written as JSON. */
public final class GsonSettings {
    public boolean lenient, serializeNulls;

    public Gson create() {
        GsonBuilder builder = new GsonBuilder().registerTypeHierarchyAdapter(JsonElement.class, new TypeAdapter<JsonElement>() {
            @Override
            public void write(JsonWriter out, JsonElement value) throws IOException {
                JsonStreams.write(value, out);
            }

            @Override
            public JsonElement read(JsonReader in) {
                throw new UnsupportedOperationException("JsonElement is written only");
            }
        });
        if (lenient) builder.setLenient();
        if (serializeNulls) builder.serializeNulls();
        return builder.create();
    }
}
