/*
 * Returns unstarted threads, and the caller starts them; MAX_PRIORITY is only a hint to the
 * scheduler.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Every thread made here gets the same name and the highest priority. */
public final class MaxPriorityThreadFactory implements ThreadFactory {
    public final String name;

    public MaxPriorityThreadFactory(String name) {
        super();
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, name);
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }
}
