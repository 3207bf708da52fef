/*
 * Adds a consume shortcut that passes a value to the inherited check.
 */
package unnamed;

/**
 * The field-descriptor helpers of one copy of the telemetry encoders: those of SchemaUtil.
 */
public class EncodingHelpers extends FieldDescriptors {
    public static void consume(Object value) {
        check(value);
    }
}
