/*
 * Each pending item of a debounce is its own timer task. The parent's index marks the latest item,
 * and the atomic reference holds the scheduled task so it can be cancelled.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One item waiting in a DebounceObserver. It holds its timer task; when it runs it emits the item,
 * once, unless a newer item has come since.
 */
public final class DebounceEmitter extends AtomicReference<Disposable> implements Runnable, Disposable {
    public final Object value;
    public final long index;
    public final DebounceObserver parent;
    public final AtomicBoolean once = new AtomicBoolean();

    public DebounceEmitter(Object value, long index, DebounceObserver parent) {
        this.value = value;
        this.index = index;
        this.parent = parent;
    }

    @Override
    public void run() {
        // Example: items 3 and 4 arrive; when item 3's timer fires, parent.index is 4, so nothing
        // is emitted, and item 4's timer emits later. The flag stops a second run from emitting
        // twice.
        if (once.compareAndSet(false, true) && index == parent.index) {
            parent.downstream.onNext(value);
            // Disposing after emitting cancels the held timer handle.
            dispose();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
