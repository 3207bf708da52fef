/*
 * Extends LinkedHashMap, so its iterators see insertion order; delegateMap always returns null.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map that MapValuesCollection views. It keeps its entries itself, so it has no delegate map and
 * its values are read through a CompactMapIterator.
 */
public final class CompactMap extends LinkedHashMap {

    public Map delegateMap() {
        return null;
    }
}
