package unnamed;

/**
 * A status response that an EventSink is told of.
 */
public interface StatusResponse {
}
