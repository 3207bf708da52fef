/*
 * Callback contract for errors, failures, statuses, values and responses; the status and value
 * calls carry a timeout flag.
 */
package unnamed;

public interface EventSink {

    void onError(Throwable t);

    void onStatus(boolean isTimeout, StatusCode statusCode);

    void onFailure(Throwable throwable);

    void onValue(boolean isTimeout, Object value);

    void onResponse(StatusResponse response);

}
