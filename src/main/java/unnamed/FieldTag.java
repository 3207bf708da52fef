/*
 * Adds no state or behaviour of its own; the tag and integer encoding go unchanged to
 * ProtoTagValue's constructor.
 */
package unnamed;

/**
 * A field's tag in one copy of the telemetry encoders, as a ProtoTagValue.
 */
public final class FieldTag extends ProtoTagValue {
    public FieldTag(int tag, NumberFormat intEncoding) {
        super(tag, intEncoding);
    }
}
