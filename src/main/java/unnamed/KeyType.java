package unnamed;

/**
 * Type of the first part of a CompositeKey.
 */
public interface KeyType {
}
