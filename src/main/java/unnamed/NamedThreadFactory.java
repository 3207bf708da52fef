/*
 * Creates threads in one of two styles chosen by the constructor. The no-argument form yields
 * PriorityThreads with a fixed name and background priority, and the WorkTimer form yields default
 * threads with numbered names.
 */
package unnamed;

import android.os.Process;

import androidx.work.impl.utils.WorkTimer;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Kind 0 creates font loading threads with a fixed name and priority,
 * kind 1 creates numbered work timer threads.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object argument;
    /**
     * Holds the priority for kind 0 and the next name index for kind 1.
     */
    public int number;

    public NamedThreadFactory(WorkTimer owner) {
        kind = 1;
        this.argument = owner;
        number = 0;
    }

    public NamedThreadFactory() {
        kind = 0;
        argument = "fonts-androidx";
        number = Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0:
                return new PriorityThread(r, (String) argument, number);
            default:
                {
                    Thread thread = Executors.defaultThreadFactory().newThread(r);
                    // Numbers start at 0, so the first thread ends in -thread-0 and the next in
                    // -thread-1.
                    thread.setName("WorkManager-WorkTimer-thread-" + number);
                    number++;
                    return thread;
                }
        }
    }
}
