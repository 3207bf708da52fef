/*
 * Multicasts one upstream to a copy-on-write array of SubscriberEntry, each wrapping a downstream
 * observer. Every update replaces the whole array through compare-and-set, so iteration always
 * sees a stable snapshot. A terminal event or dispose swaps in the TERMINATED sentinel. It also
 * clears the parent reference, but only while that reference still points to this instance.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards each upstream event to every subscriber currently registered.
 */
public final class SubjectSubscribers implements Observer, Disposable {

    /**
     * EMPTY_SUBSCRIBERS and TERMINATED are both zero-length. Only their identity tells "no
     * subscribers yet" apart from "finished", so comparisons must use == and never the length.
     */
    public static final SubscriberEntry[] EMPTY_SUBSCRIBERS = new SubscriberEntry[0];

    public static final SubscriberEntry[] TERMINATED = new SubscriberEntry[0];

    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public final AtomicReference<SubscriberEntry[]> subscribers;

    public final AtomicBoolean done = new AtomicBoolean();

    public final AtomicReference<SubjectSubscribers> parent;

    public SubjectSubscribers(AtomicReference<SubjectSubscribers> parent) {
        this.subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
        this.parent = parent;
    }

    /**
     * Lock-free removal. A copy of the array is built without the first entry equal to inner, and
     * the loop retries if another thread swapped the array in the meantime. For example, removing
     * B from [A, B, C] copies A, then copies C into slot 1, giving [A, C]. An absent entry or an
     * empty or terminated array leaves the array unchanged.
     */
    public final void remove(SubscriberEntry inner) {

        for (; ; ) {

            SubscriberEntry[] a = subscribers.get();
            int n = a.length;
            if (n == 0) {
                return;
            }

            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i].equals(inner)) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            SubscriberEntry[] b;

            // Removing the last entry reuses the shared empty array instead of allocating a new
            // one.
            if (n == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new SubscriberEntry[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }

            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // Only the first upstream disposable is kept. A later one is disposed by setOnce.
        DisposableHelper.setOnce(this.upstream, d);
    }

    @Override
    public final void onNext(Object t) {
        // Iterates the snapshot read at entry. A subscriber added during the loop misses this
        // item.
        for (SubscriberEntry inner : subscribers.get()) {
            inner.downstream.onNext(t);
        }
    }

    @Override
    public final void onError(Throwable e) {
        AtomicReference<SubjectSubscribers> ref;
        // The loop retries the parent reset only while the parent still holds this instance. If
        // another instance has already replaced it, the parent is left alone.
        do {
            ref = parent;
        } while (!ref.compareAndSet(this, null) && ref.get() == this);
        // getAndSet makes sure each subscriber gets the error only once. With no subscribers, the
        // error goes to RxJavaPlugins instead.
        SubscriberEntry[] a = subscribers.getAndSet(TERMINATED);
        if (a.length != 0) {
            for (SubscriberEntry inner : a) {
                inner.downstream.onError(e);
            }
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference<SubjectSubscribers> ref;
        do {
            ref = parent;
        } while (!ref.compareAndSet(this, null) && ref.get() == this);
        // After an earlier termination, getAndSet returns TERMINATED, which is empty, so no
        // subscriber is completed twice.
        for (SubscriberEntry inner : subscribers.getAndSet(TERMINATED)) {
            inner.downstream.onComplete();
        }
    }

    @Override
    public final void dispose() {
        // The plain read skips the write when the array is already terminated. getAndSet then lets
        // only one caller reset the parent and dispose upstream.
        SubscriberEntry[] a = subscribers.get();
        if (a != TERMINATED) {
            a = subscribers.getAndSet(TERMINATED);
            if (a != TERMINATED) {
                AtomicReference<SubjectSubscribers> ref;
                do {
                    ref = parent;
                } while (!ref.compareAndSet(this, null) && ref.get() == this);
                DisposableHelper.dispose(upstream);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // Becomes true after dispose and also after onError or onComplete, since all three install
        // TERMINATED.
        return subscribers.get() == TERMINATED;
    }
}
