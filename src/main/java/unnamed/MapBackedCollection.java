/*
 * A Collection that can also hand out a set of keys through keySet.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface MapBackedCollection extends Collection {

    public abstract Set keySet();
}
