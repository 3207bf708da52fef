/*
 * Presents one key's values as a List view backed by delegate and tied to root. Each operation
 * calls refreshIfEmpty before touching delegate; add and addAll call addToMap when the view passes
 * from empty to non-empty, and remove calls removeIfEmpty afterward. subList and listIterator
 * return further views and iterators that keep the same key and root.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class SubList extends AbstractCollectionView implements List {

    public final ListOwner root;

    public SubList(final ListOwner root, final Object key, final List c, final AbstractCollectionView p) {
        super(root, key, c, p);
        this.root = root;
    }

    @Override
    public final void add(final int index, final Object element) {
        this.refreshIfEmpty();
        // wasEmpty is read before inserting, so addToMap runs only on the empty-to-non-empty step:
        // the first add into an empty view calls it once, later adds do not.
        final boolean wasEmpty = delegate.isEmpty();
        ((List) this.delegate).add(index, element);
        root.getClass();
        if (wasEmpty) {
            this.addToMap();
        }
    }

    @Override
    public final boolean addAll(final int index, final Collection c) {
        final boolean wasEmpty;
        final boolean result;
        // An empty collection returns false at once with no map update; emptiness is judged by
        // this view's size() before delegate changes.
        if (c.isEmpty()) {
            result = false;
        } else {
            wasEmpty = this.size() == 0;
            result = ((List) this.delegate).addAll(index, c);
            if (result) {
                this.delegate.size();
                root.getClass();
                if (wasEmpty) {
                    this.addToMap();
                }
            }
        }
        return result;
    }

    @Override
    public final Object get(final int index) {
        this.refreshIfEmpty();
        return ((List) this.delegate).get(index);
    }

    @Override
    public final int indexOf(final Object o) {
        this.refreshIfEmpty();
        return ((List) this.delegate).indexOf(o);
    }

    @Override
    public final int lastIndexOf(final Object o) {
        this.refreshIfEmpty();
        return ((List) this.delegate).lastIndexOf(o);
    }

    @Override
    public final Object remove(final int index) {
        this.refreshIfEmpty();
        final Object result = ((List) this.delegate).remove(index);
        root.getClass();
        this.removeIfEmpty();
        return result;
    }

    @Override
    public final Object set(final int index, final Object element) {
        this.refreshIfEmpty();
        return ((List) this.delegate).set(index, element);
    }

    @Override
    public final List subList(final int fromIndex, final int toIndex) {
        this.refreshIfEmpty();
        final List c = ((List) this.delegate).subList(fromIndex, toIndex);
        AbstractCollectionView p;
        // Nested views take the outermost view as their ancestor rather than each other, so a
        // subList of a subList still refers to the top-level view; a RandomAccess slice gets the
        // RandomAccessSubList variant.
        if (this.ancestor != null) {
            p = this.ancestor;
        } else {
            p = this;
        }
        final ListOwner root = this.root;
        root.getClass();
        return c instanceof RandomAccess ? new RandomAccessSubList(root, this.key, c, p) : new SubList(root, this.key, c, p);
    }

    @Override
    public final ListIterator listIterator() {
        this.refreshIfEmpty();
        return new SubListIterator(this);
    }

    @Override
    public final ListIterator listIterator(final int index) {
        this.refreshIfEmpty();
        return new SubListIterator(this, index);
    }
}
