/*
 * Implementations decide the timing; callers give the context, the attempt count and the force
 * flag.
 */
package unnamed;

/**
 * Schedules the upload of the events stored for a transport context.
 */
public interface EventDispatcher {
    void dispatch(Object transportContext, int attemptNumber, boolean force);
}
