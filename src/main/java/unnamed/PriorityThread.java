/*
 * Applies its priority as its first act, then runs the target.
 */
package unnamed;

import android.os.Process;

/**
 * A named thread that runs at the given process priority.
 */
public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable target, String name, int priority) {
        super(target, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        // Done inside run because Process.setThreadPriority changes the priority of the calling
        // thread.
        Process.setThreadPriority(priority);
        super.run();
    }
}
