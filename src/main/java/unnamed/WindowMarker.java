/*
 * A value pairing a window with whether to open it. Both fields are final and set once, so a
 * queued marker never changes.
 */
package unnamed;

import io.reactivex.subjects.UnicastSubject;

/**
 * Queued in a WindowingObserver to open (open true) or close a window on the draining thread.
 */
public final class WindowMarker {
    public final UnicastSubject window;
    public final boolean open;

    public WindowMarker(UnicastSubject window, boolean open) {
        this.window = window;
        this.open = open;
    }
}
