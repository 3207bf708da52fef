/*
 * Registers as a RemovalListener so that a removal can move its cursor. next is the current
 * position, and end is the last node to visit.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks IterableLinkedMap nodes from start to end, and stays valid when nodes are removed meanwhile.
 */
public final class EntryIterator implements Iterator, RemovalListener {
    public MapEntry next;
    public MapEntry end;

    public EntryIterator(MapEntry start, MapEntry end, int kind) {
        this.next = start;
        this.end = end;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Object next() {
        MapEntry result = next;
        next = following();
        return result;
    }

    @Override
    public void onRemove(MapEntry entry) {
        // Removing the only node left clears both fields, which ends the iteration.
        if (end == entry && entry == next) {
            next = null;
            end = null;
        }
        if (end == entry) {
            // If the end node is removed, the range shrinks to the node before it.
            end = end.previous;
        }
        if (next == entry) {
            // If the next node is removed, the cursor steps past it.
            next = following();
        }
    }

    private MapEntry following() {
        // Iteration stops after end: once next reaches end, or end is null, there is no following
        // node.
        return next == end || end == null ? null : next.next;
    }
}
