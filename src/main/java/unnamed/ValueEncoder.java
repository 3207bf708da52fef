package unnamed;

/**
 * The value encoder of another copy of the telemetry encoders: a Binder4.
 */
public interface ValueEncoder extends Binder4 {
}
