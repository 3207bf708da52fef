/*
 * Two static shortcuts that forward to SchemaUtil: start calls withProperty to begin a chain of
 * tag values, and with calls nextProperty to add one tag.
 */
package unnamed;

/**
 * The field-descriptor helpers of one copy of the telemetry encoders: those of SchemaUtil.
 */
public class ChainBuilder extends SchemaUtil {
    public static ProtoTagValue start(Class<?> annotationType, ProtoTagValue value) {
        return withProperty(annotationType, value);
    }

    public static ProtoTagValue with(ProtoTagValue previous, int tag, NumberFormat intEncoding) {
        return nextProperty(previous, tag, intEncoding);
    }
}
