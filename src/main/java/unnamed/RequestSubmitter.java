/*
 * One call per request, with both arguments as untyped Objects.
 */
package unnamed;

/**
 * Sends one request through a connected service client and completes the caller's task.
 */
public interface RequestSubmitter {
    void sendRequest(Object client, Object completion);
}
