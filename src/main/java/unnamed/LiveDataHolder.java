package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData (a PostingLiveData, whose pending value MultiRoleWrapper posts); the short
 * names some callers use stand for its get, observe and set.
 */
public class LiveDataHolder<T> extends PostingLiveData<T> {
    public LiveDataHolder() {
    }

    public LiveDataHolder(T value) {
        super(value);
    }

    public T d() { return getValue(); }

    public T current() { return getValue(); }

    public void e(LifecycleOwner owner, Observer<? super T> observer) { observe(owner, observer); }

    public void g(T value) { setValue(value); }

    public void update(T value) { setValue(value); }

    public void setState(T value) { setValue(value); }

    public void setStatus(T value) { setValue(value); }
}
