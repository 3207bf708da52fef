package unnamed;

/** The clock that the telemetry event scheduler times its uploads with. */
public interface EventClock {
}
