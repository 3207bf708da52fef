/*
 * tag and intEncoding are fixed at construction; annotationType and previous start null and are
 * set afterwards by SchemaUtil's withProperty and nextProperty.
 */
package unnamed;

/**
 * The value of a field's protobuf tag annotation in the telemetry encoders: the field's tag and
 * integer encoding, the annotation type it stands for and the field before it, so that the last
 * value of a chain lists a message's fields.
 */
public class ProtoTagValue {
    public final int tag;
    public final NumberFormat intEncoding;
    public Class<?> annotationType;
    public ProtoTagValue previous;

    public ProtoTagValue(int tag, NumberFormat intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
