/*
 * One static shortcut that forwards to SchemaUtil.nextProperty, adding one tag to a chain of tag
 * values.
 */
package unnamed;

/**
 * The field-descriptor helpers of one copy of the telemetry encoders: those of SchemaUtil.
 */
public class FieldDescriptors extends SchemaUtil {
    public static ProtoTagValue withTag(ProtoTagValue previous, int tag, NumberFormat intEncoding) {
        return nextProperty(previous, tag, intEncoding);
    }
}
