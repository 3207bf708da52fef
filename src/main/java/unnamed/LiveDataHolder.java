package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * A MutableLiveData (a b, whose pending value MultiRoleWrapper posts); the short names some
 * callers use stand for its get, observe and set.
 */
public class LiveDataHolder extends androidx.lifecycle.b<Object> {
    public LiveDataHolder() {
    }

    public LiveDataHolder(Object value) {
        super(value);
    }

    public Object d() { return getValue(); }

    public Object current() { return getValue(); }

    public void e(LifecycleOwner owner, Observer observer) { observe(owner, observer); }

    public void g(Object value) { setValue(value); }

    public void update(Object value) { setValue(value); }

    public void setState(Object value) { setValue(value); }

    public void setStatus(Object value) { setValue(value); }
}
