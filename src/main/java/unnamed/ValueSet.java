package unnamed;

import java.util.HashSet;

/**
 * A set of scopes that a SyncRequest asks for.
 */
public class ValueSet<E> extends HashSet<E> {
}
