package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;
import java.util.concurrent.ThreadFactory;

/**
 * Thread factories of the pooled schedulers.
 */
public final class SchedulerThreads {
    /** Makes the daemon thread that evicts expired workers. */
    public static final ThreadFactory EVICTOR_FACTORY = new RxThreadFactory("RxCachedWorkerPoolEvictor");
}
