package unnamed;

/**
 * The value encoder of another copy of the telemetry encoders: an ObjectEncoder.
 */
public interface ValueEncoder extends ObjectEncoder {
}
