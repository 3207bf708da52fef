/*
 * Adds nothing to ProtoTagValue; the constructor passes the tag and the encoding straight up.
 */
package unnamed;

/**
 * A field's tag in one copy of the telemetry encoders, as a ProtoTagValue.
 */
public final class FieldOptions extends ProtoTagValue {
    public FieldOptions(int tag, NumberFormat intEncoding) {
        super(tag, intEncoding);
    }
}
