/*
 * All three fields start null and are filled directly; nothing checks that they are complete.
 */
package unnamed;

/**
 * Collects the three parts of a CompositeKey.
 */
public final class KeyBuilder {
    public Object first;
    public Object second;
    public Object third;
}
