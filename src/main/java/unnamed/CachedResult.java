package unnamed;

/**
 * A result kept for reuse: DispatchHandler.resolveResult completes its task with it.
 */
public interface CachedResult {
}
