package unnamed;

/**
 * Type of the third part of a CompositeKey.
 */
public interface KeyValue {
}
