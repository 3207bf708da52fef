/*
 * Adds nothing to ProtoTagValue; the constructor passes the tag and encoding up.
 */
package unnamed;

/**
 * A field's tag in one copy of the telemetry encoders, as a ProtoTagValue.
 */
public final class FieldSpec extends ProtoTagValue {
    public FieldSpec(int tag, NumberFormat intEncoding) {
        super(tag, intEncoding);
    }
}
