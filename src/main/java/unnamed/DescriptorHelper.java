/*
 * One static shortcut that forwards to SchemaUtil.nextProperty, adding one tag to a chain of tag
 * values.
 */
package unnamed;

/**
 * The field-descriptor helpers of one copy of the telemetry encoders: those of SchemaUtil.
 */
public class DescriptorHelper extends SchemaUtil {
    public static ProtoTagValue tagged(ProtoTagValue previous, int tag, NumberFormat intEncoding) {
        return nextProperty(previous, tag, intEncoding);
    }
}
