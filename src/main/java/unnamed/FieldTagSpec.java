/*
 * Adds no state or behaviour of its own; the tag number and integer encoding are handed unchanged
 * to ProtoTagValue.
 */
package unnamed;

/**
 * A field's tag in one copy of the telemetry encoders, as a ProtoTagValue.
 */
public final class FieldTagSpec extends ProtoTagValue {
    public FieldTagSpec(int tag, NumberFormat intEncoding) {
        super(tag, intEncoding);
    }
}
