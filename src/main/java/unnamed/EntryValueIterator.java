/*
 * Wraps any entry iterator to yield values; hasNext and remove pass straight through to it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Gives the values of an iterator of map entries; remove removes the entry.
 */
public final class EntryValueIterator implements Iterator {
    public final Iterator entries;

    public EntryValueIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        // The cast throws ClassCastException if the wrapped iterator yields anything other than a
        // Map.Entry.
        return ((Map.Entry) entries.next()).getValue();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
