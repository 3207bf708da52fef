/*
 * Immutable key and value with mutable neighbour links, so the map can relink a node without
 * rebuilding it.
 */
package unnamed;

import java.util.Map;

/**
 * A node of IterableLinkedMap: key, value and the links to its neighbours.
 */
public final class MapEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    public MapEntry next;
    public MapEntry previous;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object value) {
        // Values cannot be changed through an entry; this always throws.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public boolean equals(Object obj) {
        // Needs another MapEntry with an equal key and value; the value may be null, and the key
        // uses its own equals.
        return obj instanceof MapEntry && key.equals(((MapEntry) obj).key) && java.util.Objects.equals(value, ((MapEntry) obj).value);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal entries have equal key and value hashes, so their XOR is
        // equal too.
        return key.hashCode() ^ java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
