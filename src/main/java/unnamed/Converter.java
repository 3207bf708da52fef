/*
 * A single-method function from one value to another, so a lambda can implement it.
 */
package unnamed;

/**
 * Converts a value to another.
 */
public interface Converter {
    Object apply(Object value);
}
