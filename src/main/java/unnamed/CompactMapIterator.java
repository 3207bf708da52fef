/*
 * Adapts a CompactMap's entry-set iterator to yield keys, entries or values; the choice is made
 * once, at construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates a CompactMap's keys (kind 0), entries (kind 1) or values (kind 2); remove removes the
 * entry from the map.
 */
public final class CompactMapIterator implements Iterator {
    public final Iterator entries;
    public final int kind;

    public CompactMapIterator(CompactMap map, int kind) {
        this.entries = map.entrySet().iterator();
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        // Any kind other than 0 or 1 yields the value, so kind 2 and out-of-range kinds behave the
        // same.
        return kind == 0 ? entry.getKey() : kind == 1 ? entry : entry.getValue();
    }

    @Override
    public void remove() {
        // Goes through the entry-set iterator, so LinkedHashMap's rule holds: remove is allowed
        // once after each next, otherwise it throws IllegalStateException.
        entries.remove();
    }
}
