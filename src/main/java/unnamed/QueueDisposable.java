package unnamed;

import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.internal.observers.BasicIntQueueDisposable;

public final class QueueDisposable extends BasicIntQueueDisposable {
    public final UnicastSubject source;

    public QueueDisposable(UnicastSubject parent) {
        this.source = parent;
    }

    /**
     * Turns on fusion and returns mode 2 when mode 2 is requested; any other request gets 0.
     */
    @Override
    public final int requestFusion(int i) {
        if ((i & QueueFuseable.ASYNC) != 0) {
            this.source.enableOperatorFusion = true;
            return QueueFuseable.ASYNC;
        }
        return QueueFuseable.NONE;
    }

    @Override
    public final void clear() {
        this.source.queue.clear();
    }

    @Override
    public final void dispose() {
        UnicastSubject unicastSubject = this.source;
        // The disposed flag makes repeated calls do nothing.
        if (!unicastSubject.disposed) {
            unicastSubject.disposed = true;
            unicastSubject.doTerminate();
            unicastSubject.downstream.lazySet(null);
            // The queue is cleared here only if no drain was in progress and no fused consumer
            // polls it; otherwise it is left for the thread already draining or for that consumer.
            if (unicastSubject.wip.getAndIncrement() == 0) {
                unicastSubject.downstream.lazySet(null);
                if (!unicastSubject.enableOperatorFusion) {
                    unicastSubject.queue.clear();
                }
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.source.queue.isEmpty();
    }

    @Override
    public final Object poll() {
        return this.source.queue.poll();
    }

    @Override
    public final boolean isDisposed() {
        return this.source.disposed;
    }
}
