package unnamed;

import io.reactivex.internal.observers.BasicIntQueueDisposable;

public final class QueueDisposable extends BasicIntQueueDisposable {
    public final UnicastSubject source;

    public QueueDisposable(UnicastSubject parent) {
        this.source = parent;
    }

    /**
     * Turns on fusion and returns mode 2 whatever mode is requested.
     */
    @Override
    public final int requestFusion(int i) {
        this.source.enableOperatorFusion = true;
        return 2;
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
            // The queue is cleared here only if no drain was in progress; otherwise it is left for
            // the thread already draining.
            if (unicastSubject.wip.getAndIncrement() == 0) {
                unicastSubject.downstream.lazySet(null);
                unicastSubject.queue.clear();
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
