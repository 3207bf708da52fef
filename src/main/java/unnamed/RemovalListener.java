/*
 * A single callback taking the entry of the node being removed.
 */
package unnamed;

/**
 * Told of an IterableLinkedMap node before it is unlinked.
 */
public interface RemovalListener {
    void onRemove(MapEntry entry);
}
