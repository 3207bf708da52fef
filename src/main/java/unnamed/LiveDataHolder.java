package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** A MutableLiveData; the short names some callers use stand for its get, observe and set. */
public class LiveDataHolder extends MutableLiveData<Object> {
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
