/*
 * Wraps a command so that the serial executor moves on to the next task after it.
 */
package unnamed;

/**
 * A task of a SerialExecutor: runs its command, then has the executor start the next task.
 */
public final class DispatchRunnable implements Runnable {
    public final SerialExecutor executor;
    public final Runnable command;

    /** kind is 11, the only kind. */
    public DispatchRunnable(SerialExecutor executor, Runnable command, int kind) {
        this.executor = executor;
        this.command = command;
    }

    @Override
    public final void run() {
        try {
            command.run();
        } finally {
            // The finally block makes the executor start the next task even if the command throws,
            // so one failure does not stall the queue.
            executor.scheduleNext();
        }
    }
}
