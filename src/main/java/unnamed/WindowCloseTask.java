/*
 * A Runnable handed to a scheduler. When it fires, it asks the parent WindowingObserver to close
 * the one window captured when the task was built.
 */
package unnamed;

import io.reactivex.subjects.UnicastSubject;

/**
 * Timer task that closes one window of a WindowingObserver once its timespan has passed.
 */
public final class WindowCloseTask implements Runnable {
    public final WindowingObserver parent;
    public final UnicastSubject window;

    public WindowCloseTask(WindowingObserver parent, UnicastSubject window, int kind) {
        this.parent = parent;
        this.window = window;
    }

    @Override
    public void run() {
        parent.close(window);
    }
}
