/*
 * Defaults: empty indent (compact output), not lenient, not HTML-safe, and nulls omitted.
 */
package unnamed;

/**
 * The options a JsonWriter is made with (MultiRoleHandler.writeValue).
 */
public class JsonConfig {
    public String indent = "";
    public boolean lenient;
    public boolean htmlSafe;
    public boolean serializeNulls;
}
