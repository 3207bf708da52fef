/*
 * A raw HashMap, so keys and values are unchecked; it also allows one null key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Owner of SubList views: maps each key to the collection of its values. A key with no values has
 * no entry.
 */
public class ListOwner {
    public final Map map = new HashMap();
}
