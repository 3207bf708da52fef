/*
 * Adds nothing to ProtoTagValue; tag and intEncoding go straight to its constructor.
 */
package unnamed;

/**
 * A field's tag in one copy of the telemetry encoders, as a ProtoTagValue.
 */
public final class TagOptions extends ProtoTagValue {
    public TagOptions(int tag, NumberFormat intEncoding) {
        super(tag, intEncoding);
    }
}
