/*
 * Doubly linked list of MapEntry nodes, reached through head and tail and searched linearly by
 * key. Every iterator handed out is recorded as a key in a WeakHashMap, and remove casts each
 * recorded one to RemovalListener and notifies it before unlinking a node; iterators no longer
 * referenced drop out of the map once collected. equals, hashCode and toString walk the entries
 * through iterator(), so each of them also registers an iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class IterableLinkedMap implements Iterable {

    public MapEntry head;
    public MapEntry tail;
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    /**
     * Returns the first node whose key equals the argument, or null when none does; every node key
     * must be non-null because equals is called on it.
     */
    public MapEntry findNode(Object key) {
        MapEntry node = head;
        while (node != null) {
            if (node.key.equals(key)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    public Object remove(Object k) {
        MapEntry node = findNode(k);
        if (node == null) {
            return null;
        }
        size--;

        // Listeners hear about the node while its links are still intact, so an iterator
        // positioned on it can still step to its neighbours.
        if (!iterators.isEmpty()) {
            for (RemovalListener listener : (Set<RemovalListener>) iterators.keySet()) {
                listener.onRemove(node);
            }
        }

        // Removing the head moves head to the successor, removing the tail moves tail to the
        // predecessor, and removing the only node leaves both null.
        if (node.previous != null) {
            node.previous.next = node.next;
        } else {
            head = node.next;
        }

        if (node.next != null) {
            node.next.previous = node.previous;
        } else {
            tail = node.previous;
        }

        node.next = null;
        node.previous = null;
        return node.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap other = (IterableLinkedMap) obj;
        if (size != other.size) {
            return false;
        }
        Iterator iterator1 = iterator();
        Iterator iterator2 = other.iterator();
        // Elements are compared pairwise in list order, and two nulls count as equal.
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Object next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public final int hashCode() {
        // Element hash codes are summed, which ignores order, so maps that equals accepts still
        // get equal sums.
        int h = 0;
        Iterator i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
    }

    @Override
    public final Iterator iterator() {
        EntryIterator iterator = new EntryIterator(head, tail, 0);
        iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            builder.append((iterator.next()).toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
