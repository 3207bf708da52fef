package unnamed;

/**
 * The encoder context of one copy of the telemetry encoders.
 */
public interface BindContext extends EncoderContext {
}
