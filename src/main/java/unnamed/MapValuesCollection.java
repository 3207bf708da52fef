/*
 * Live view of a map's values, with the backing kind chosen by the constructor and recorded in
 * type. Every read and write goes to the backing map, so changes made on either side show on the
 * other. For a CompactMap, the inherited AbstractCollection logic runs over iterator(). For a
 * plain Map, calls go straight to the map, and removals fall back to matching entries by value
 * when iterator removal is unsupported.
 */
package unnamed;

import java.util.Objects;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Map Collection view no matter the argument constructor. */
public final class MapValuesCollection extends AbstractCollection {

    /**
     * For type 0 this holds a CompactMap, which each branch casts back before use.
     */
    public final Map map;
    public final int type;

    /*
    0: CompactMap
    1: Map
    */
    public MapValuesCollection(CompactMap map) {
        type = 0;
        this.map = map;
    }

    public MapValuesCollection(Map map) {
        super();
        type = 1;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        switch (type) {
            case 0: {
                Map map;
                CompactMap compactMap = (CompactMap) this.map;
                map = compactMap.delegateMap();
                // When delegateMap returns a map, that map's values iterator serves directly;
                // otherwise a CompactMapIterator built with the code 2 walks the CompactMap
                // itself.
                return map != null ? map.values().iterator() : new CompactMapIterator(compactMap, 2);
            }
            case 1: {
                Iterator iterator = map.entrySet().iterator();
                return new EntryValueIterator(iterator);
            }
        }
        return null;
    }

    @Override
    public int size() {
        switch (type) {
            case 0:
                CompactMap compactMap = (CompactMap) this.map;
                return compactMap.size();
            case 1:
                return map.size();
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        switch (type) {
            case 0:
                // AbstractCollection.isEmpty checks size(), and its contains and removals walk
                // iterator(), so a CompactMap is always reached through the two methods above.
                return super.isEmpty();
            case 1:
                return map.isEmpty();
        }
        return super.isEmpty();
    }

    @Override
    public void clear() {
        switch (type) {
            case 0:
                CompactMap compactMap = (CompactMap) map;
                compactMap.clear();
                break;
            case 1:
                map.clear();
                break;
        }
    }

    @Override
    public boolean contains(Object o) {
        switch (type) {
            case 0:
                return super.contains(o);
            case 1:
                // containsValue lets the map answer without building an iterator.
                return map.containsValue(o);
        }
        return super.contains(o);
    }

    @Override
    public boolean remove(Object o) {
        switch (type) {
            case 0:
                return super.remove(o);
            case 1:
                try {
                    // AbstractCollection.remove deletes through the iterator's remove. If that
                    // throws UnsupportedOperationException, the first entry whose value equals o
                    // is removed by key instead, with a null o matching a null value. Only one
                    // entry goes even if several share the value.
                    return super.remove(o);
                } catch (UnsupportedOperationException e) {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (Objects.equals(o, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
        }
        return super.remove(o);
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (type) {
            case 0:
                return super.removeAll(collection);
            case 1:
                // Calling getClass() throws NullPointerException at once when collection is null.
                collection.getClass();
                try {
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // Keys are collected first and removed through the key set afterwards, so the
                    // entry set is not changed mid-iteration: {a=1, b=2, c=1} with removeAll([1])
                    // removes a and c and returns true.
                    Set<Object> toRemove = new HashSet<>();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            toRemove.add(entry.getKey());
                        }
                    }
                    return map.keySet().removeAll(toRemove);
                }
        }
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (type) {
            case 0:
                return super.retainAll(collection);
            case 1:
                collection.getClass();
                try {
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // The key set keeps only keys whose values are in collection, and its
                    // retainAll returns true if any entry was dropped.
                    Set<Object> toRetain = new HashSet<Object>();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            toRetain.add(entry.getKey());
                        }
                    }
                    return map.keySet().retainAll(toRetain);
                }
        }
        return super.retainAll(collection);
    }
}
