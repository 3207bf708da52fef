/*
 * Keyed by Class alone; the raw Set carries the matches.
 */
package unnamed;

import java.util.Set;

/**
 * Hands out the components that are bound to a type.
 */
public interface ResolverContext {
    Set resolve(Class<?> type);
}
