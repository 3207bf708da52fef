/*
 * Wraps gson's stream writer: the options are set once in the constructor, each write turns a
 * value into a tree and streams it, and finish flushes.
 */
package unnamed;

import com.google.gson.GsonBuilder;
import com.google.gson.internal.Streams;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes values as JSON to a Writer, with the given options, through gson.
 */
public final class JsonWriter {
    public final com.google.gson.stream.JsonWriter writer;

    public JsonWriter(Writer out, String indent, boolean lenient, boolean htmlSafe, boolean serializeNulls) {
        writer = new com.google.gson.stream.JsonWriter(out);
        // An empty indent writes compact JSON; a non-empty indent puts each member on its own line
        // with that prefix.
        writer.setIndent(indent);
        writer.setLenient(lenient);
        writer.setHtmlSafe(htmlSafe);
        // Only this option decides whether null members reach the output.
        writer.setSerializeNulls(serializeNulls);
    }

    public void write(Object value) throws IOException {
        // The tree keeps null members, so the writer's own option decides whether they are written.
        Streams.write(new GsonBuilder().serializeNulls().create().toJsonTree(value), writer);
    }

    /** Ends the output: a value is written whole, so only buffered text is left to pass on. */
    public void finish() throws IOException {
        writer.flush();
    }
}
