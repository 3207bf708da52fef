package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/** Writes a JsonElement tree as JSON. */
public final class JsonStreams {
    public static void write(JsonElement element, JsonWriter out) throws IOException {
        if (element instanceof JsonObject) {
            out.beginObject();
            for (Map.Entry<?, ?> member : ((JsonObject) element).members.entrySet()) {
                out.name((String) member.getKey());
                write((JsonElement) member.getValue(), out);
            }
            out.endObject();
        } else if (element instanceof JsonArray) {
            out.beginArray();
            for (JsonElement item : ((JsonArray) element).elements) write(item, out);
            out.endArray();
        } else if (element instanceof JsonPrimitive && ((JsonPrimitive) element).value instanceof Number) {
            out.value((Number) ((JsonPrimitive) element).value);
        } else if (element instanceof JsonPrimitive && ((JsonPrimitive) element).value != null) {
            out.value(element.getAsString());
        } else {
            out.nullValue();
        }
    }
}
