/*
 * Periodically removes expired workers from a shared queue. With a time unit, the constructor
 * converts the keep-alive to nanoseconds and starts a one-thread scheduler that runs this object
 * repeatedly at that spacing. With no unit, the delay is zero, nothing is scheduled, and executor
 * and future stay null. Each run drops workers whose expiration time has passed from both the
 * queue and the composite.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledQueueCleaner implements Runnable {
    public final long delayNanos;
    public final ConcurrentLinkedQueue queue;
    public final CompositeDisposable sweeper;
    public final ScheduledExecutorService executor;
    public final ScheduledFuture future;

    public ScheduledQueueCleaner(long keepAlive, TimeUnit timeUnit) {
        long delay;
        if (timeUnit != null) {
            delay = timeUnit.toNanos(keepAlive);
        } else {
            delay = 0;
        }
        this.delayNanos = delay;
        this.queue = new ConcurrentLinkedQueue();
        this.sweeper = new CompositeDisposable();
        ScheduledExecutorService newScheduledThreadPool = null;
        ScheduledFuture scheduledFuture = null;
        if (timeUnit != null) {
            newScheduledThreadPool = Executors.newScheduledThreadPool(1, SchedulerThreads.EVICTOR_FACTORY);
            // Fixed delay is measured from the end of one run to the start of the next. Example:
            // keep-alive 60 in SECONDS gives 60,000,000,000 ns for both the first delay and the
            // spacing.
            scheduledFuture = newScheduledThreadPool.scheduleWithFixedDelay(this, delay, delay, TimeUnit.NANOSECONDS);
        }
        this.executor = newScheduledThreadPool;
        this.future = scheduledFuture;
    }

    @Override
    public final void run() {
        ConcurrentLinkedQueue concurrentLinkedQueue = this.queue;
        if (!concurrentLinkedQueue.isEmpty()) {
            long nanoTime = System.nanoTime();
            Iterator it = concurrentLinkedQueue.iterator();
            // removes expired workers and stops at the first one that is still alive
            while (it.hasNext()) {
                ExpiringWorker worker = (ExpiringWorker) it.next();
                if (worker.expirationTime <= nanoTime) {
                    // Only the thread whose queue removal succeeds also removes the worker from
                    // the composite, so a worker taken concurrently is not handled twice.
                    if (concurrentLinkedQueue.remove(worker)) {
                        this.sweeper.remove(worker);
                    }
                } else {
                    return;
                }
            }
        }
    }
}
