/*
 * A single abstract method, so a lambda or method reference can implement it.
 */
package unnamed;

/**
 * Turns one value into another (DispatchHandler.transform).
 */
public interface ValueTransformer {
    Object transform(Object value);
}
