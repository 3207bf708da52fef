/*
 * Holds only the pending-value half of posting: the runnable takes whatever is waiting and passes
 * it to setValue on the thread it runs on.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData whose posted value waits in pendingData, under dataLock, until postValueRunnable sets
 * it on the main thread; NOT_SET marks that no value is waiting.
 */
public class PostingLiveData<T> extends MutableLiveData<T> {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public final Runnable postValueRunnable = () -> {
        Object value;
        synchronized (dataLock) {
            value = pendingData;
            // Reset under the lock, so a post after this point counts as a new value; setValue
            // runs outside the lock.
            pendingData = NOT_SET;
        }
        setValue((T) value);
    };

    public PostingLiveData() {
    }

    public PostingLiveData(T value) {
        super(value);
    }
}
