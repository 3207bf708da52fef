/*
 * Queues commands and hands them to the wrapped executor one at a time, in submission order, each
 * wrapped in a DispatchRunnable.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public volatile Runnable active;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque tasks;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            // An empty queue leaves active null, so the next execute starts dispatching at once.
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(this.active);
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new DispatchRunnable(this, command, 11));
            // While a task is active, a new one only waits in the queue for a later scheduleNext.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
