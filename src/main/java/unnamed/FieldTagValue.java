/*
 * Adds no state or behaviour of its own; both arguments are passed unchanged to ProtoTagValue's
 * constructor.
 */
package unnamed;

/**
 * A field's tag in one copy of the telemetry encoders, as a ProtoTagValue.
 */
public final class FieldTagValue extends ProtoTagValue {
    public FieldTagValue(int tag, NumberFormat intEncoding) {
        super(tag, intEncoding);
    }
}
