package unnamed;

/**
 * The context that an encoder of the telemetry encoders writes a value's fields into.
 */
public interface EncoderContext {
}
