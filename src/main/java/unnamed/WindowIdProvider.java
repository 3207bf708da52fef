package unnamed;

/**
 * Identifies the window a view is attached to.
 */
public interface WindowIdProvider {
}
