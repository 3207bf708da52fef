/*
 * Adds only constructors: one leaves the value unset, the other starts with a given value.
 */
package unnamed;

/**
 * A MutableLiveData (a PostingLiveData, whose pending value MultiRoleWrapper posts).
 */
public class LiveDataHolder<T> extends PostingLiveData<T> {
    public LiveDataHolder() {
    }

    public LiveDataHolder(T value) {
        super(value);
    }
}
