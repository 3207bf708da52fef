/*
 * Each subscriber's progress lives here and not in the buffer, so one buffer can serve many
 * subscribers at different points.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One subscriber of a ReplayBuffer: its observer and the index it has reached. The integer counts
 * the replays asked for while one runs.
 */
public final class ReplayDisposable extends AtomicInteger implements Disposable {
    public final Observer downstream;
    public Object index;
    public volatile boolean cancelled;

    public ReplayDisposable(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        // Only raises the volatile flag, so a replay on another thread sees it; nothing is
        // unlinked here.
        cancelled = true;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
