/*
 * host is fixed at construction. Host's single method takes a call's callback and answers through
 * it.
 */
package unnamed;

/**
 * The backport service's binder: a call with a callback is handed to its host.
 */
public abstract class UnusedAppRestrictionsService extends UnusedAppRestrictionsStub {
    public final Host host;

    public UnusedAppRestrictionsService(Host host) {
        this.host = host;
    }

    /** The service that answers the call through the callback. */
    public interface Host {
        void handleCallback(UnusedAppRestrictionsCallback callback);
    }
}
