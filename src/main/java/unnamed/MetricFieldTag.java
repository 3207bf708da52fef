/*
 * Adds no state or behaviour of its own; the tag number and integer encoding pass unchanged to
 * ProtoTagValue.
 */
package unnamed;

/**
 * A field's tag in one copy of the telemetry encoders, as a ProtoTagValue.
 */
public final class MetricFieldTag extends ProtoTagValue {
    public MetricFieldTag(int tag, NumberFormat intEncoding) {
        super(tag, intEncoding);
    }
}
