/*
 * Adds nothing to ProtoTagValue; the constructor passes the tag and the encoding straight up.
 */
package unnamed;

/**
 * A field's tag in one copy of the telemetry encoders, as a ProtoTagValue.
 */
public final class EventFieldTag extends ProtoTagValue {
    public EventFieldTag(int tag, NumberFormat intEncoding) {
        super(tag, intEncoding);
    }
}
