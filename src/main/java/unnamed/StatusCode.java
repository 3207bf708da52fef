package unnamed;

/**
 * A status that an EventSink is told of.
 */
public interface StatusCode {
}
