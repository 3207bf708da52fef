/*
 * A view with no ancestor owns the delegate and is the only one that touches owner.map. Nested
 * views forward all three map operations up the chain to that root. iterator and size refresh
 * before use, so a view made while the key was absent picks up a collection put in the map later.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Live view of the values of one key in a ListOwner's map. An empty view looks the key up again,
 * one that becomes empty leaves the map, and one that gets its first value goes back in. A view of
 * part of another view defers these to that ancestor.
 */
public abstract class AbstractCollectionView extends AbstractCollection {
    public final ListOwner owner;
    public final Object key;
    public Collection delegate;
    public final AbstractCollectionView ancestor;

    public AbstractCollectionView(ListOwner owner, Object key, Collection delegate, AbstractCollectionView ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    public final void refreshIfEmpty() {
        if (ancestor != null) {
            ancestor.refreshIfEmpty();
        } else if (delegate.isEmpty()) {
            // The delegate is replaced only when the map now holds a collection for the key;
            // otherwise the empty delegate stays.
            Collection current = (Collection) owner.map.get(key);
            if (current != null) {
                delegate = current;
            }
        }
    }

    public final void removeIfEmpty() {
        if (ancestor != null) {
            ancestor.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            // Removes the whole key, so later lookups of the key find nothing until addToMap puts
            // it back.
            owner.map.remove(key);
        }
    }

    public final void addToMap() {
        if (ancestor != null) {
            ancestor.addToMap();
        } else {
            // Puts the root's own delegate back under the key, replacing whatever collection was
            // there.
            owner.map.put(key, delegate);
        }
    }

    @Override
    public Iterator iterator() {
        refreshIfEmpty();
        return delegate.iterator();
    }

    @Override
    public int size() {
        refreshIfEmpty();
        return delegate.size();
    }
}
