package androidx.lifecycle;

/**
 * A LiveData whose posted value waits in f, under lock a, until j sets it on the main thread;
 * k marks that no value is waiting.
 */
public class b<T> extends MutableLiveData<T> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public final Runnable j = () -> {
        Object value;
        synchronized (a) {
            value = f;
            f = k;
        }
        setValue((T) value);
    };

    public b() {
    }

    public b(T value) {
        super(value);
    }
}
