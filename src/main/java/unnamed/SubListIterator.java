/*
 * Reads and moves go straight to the iterator of the SubList's delegate list. Only remove and add
 * also touch the SubList, because they alone can make it empty or non-empty; set leaves the size
 * unchanged and needs nothing more.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * List iterator of a SubList; its adds and removes keep the owner's map in step.
 */
public final class SubListIterator implements ListIterator {
    public final SubList list;
    public final ListIterator delegate;

    public SubListIterator(SubList list) {
        this(list, 0);
    }

    public SubListIterator(SubList list, int index) {
        this.list = list;
        this.delegate = ((List) list.delegate).listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public Object previous() {
        return delegate.previous();
    }

    @Override
    public int nextIndex() {
        return delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public void remove() {
        delegate.remove();
        // Checked after every removal, because the delegate may just have become empty.
        list.removeIfEmpty();
    }

    @Override
    public void set(Object o) {
        delegate.set(o);
    }

    @Override
    public void add(Object o) {
        // Emptiness has to be read before the add, since the list is never empty afterwards; only
        // the first element added calls addToMap.
        boolean wasEmpty = list.delegate.isEmpty();
        delegate.add(o);
        if (wasEmpty) {
            list.addToMap();
        }
    }
}
