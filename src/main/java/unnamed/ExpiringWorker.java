/*
 * A NewThreadWorker that also carries a mutable expiry stamp, in nanoTime units, which the cleaner
 * compares against.
 */
package unnamed;

import io.reactivex.internal.schedulers.NewThreadWorker;
import java.util.concurrent.ThreadFactory;

/**
 * A pooled worker thread; ScheduledQueueCleaner evicts it once expirationTime (System.nanoTime)
 * has passed.
 */
public final class ExpiringWorker extends NewThreadWorker {
    public long expirationTime;

    public ExpiringWorker(ThreadFactory threadFactory) {
        super(threadFactory);
    }
}
