/*
 * Adds only the RandomAccess marker; all four constructor arguments pass straight to SubList,
 * which does the work.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A SubList over a random-access list, marked so.
 */
public final class RandomAccessSubList extends SubList implements RandomAccess {

    public RandomAccessSubList(ListOwner root, Object key, List c, AbstractCollectionView p) {
        super(root, key, c, p);
    }
}
