package unnamed;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Notifies its parent on the first event it receives and ignores all further events.
 */
public final class OnceObserver extends DisposableObserver {

    public boolean done;

    public final TimeoutHandler parent;

    public final long index;

    public OnceObserver(TimeoutHandler parent, long index) {
        this.parent = parent;
        this.index = index;
    }

    /**
     * Only the first event counts, and it is reported with index. onNext also disposes this
     * observer to stop further items. A later error goes to RxJavaPlugins rather than being
     * dropped.
     */
    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }
        done = true;
        dispose();

        parent.onTimeout(index);
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;

        parent.onTimeoutError(e);
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;

        parent.onTimeout(index);
    }
}
