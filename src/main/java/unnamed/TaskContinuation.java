/*
 * Input and result are untyped Objects, so implementers cast them.
 */
package unnamed;

/**
 * Continues a finished task with a new one (DispatchHandler.resolveResult).
 */
public interface TaskContinuation {
    Object resolveResult(Object input);
}
