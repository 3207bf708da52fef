/*
 * Holds the shared state only. The constructor sizes the queue from capacityHint and wraps
 * onTerminate in an AtomicReference so the callback can be taken out exactly once.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * State of a unicast subject that its QueueDisposable polls, clears and disposes: the item queue,
 * the one observer, the drain counter and the termination callback.
 */
public final class UnicastSubject {
    public final SpscLinkedArrayQueue queue;
    public final AtomicReference<Observer> downstream = new AtomicReference<>();
    public final AtomicReference<Runnable> onTerminate;
    public final AtomicInteger wip = new AtomicInteger();
    public volatile boolean disposed;
    public boolean enableOperatorFusion;

    public UnicastSubject(int capacityHint, Runnable onTerminate) {
        this.queue = new SpscLinkedArrayQueue(capacityHint);
        this.onTerminate = new AtomicReference<>(onTerminate);
    }

    /**
     * Runs the termination callback, at most once.
     */
    public void doTerminate() {
        // With getAndSet(null) only the first caller, even among several threads, gets the
        // callback; a null onTerminate makes every call a no-op.
        Runnable r = onTerminate.getAndSet(null);
        if (r != null) {
            r.run();
        }
    }
}
