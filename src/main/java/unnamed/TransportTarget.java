/*
 * StoreQuery reads both values to select a context's stored events.
 */
package unnamed;

/**
 * A telemetry transport context: the backend that events go to, and their priority.
 */
public abstract class TransportTarget {
    public abstract String getBackendName();

    public abstract int getPriority();
}
