/*
 * Links one inner completable to its parent flat-map observer. It holds the inner subscription as
 * its own atomic value, so the parent can dispose it through this object.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer of one inner CompletableSource of a FlatMapCompletableObserver (kind 1): it leaves the
 * parent's set and hands its terminal event to the parent.
 */
public final class CompletableObserverAdapter extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    public final FlatMapCompletableObserver parent;

    public CompletableObserverAdapter(FlatMapCompletableObserver parent, int kind) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce stores only the first subscription; any later one is disposed rather than kept.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        // The observer leaves the parent's set before signalling, so the parent no longer holds a
        // finished source while it handles the event.
        parent.set.delete(this);
        parent.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        parent.set.delete(this);
        parent.onError(e);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Reads the held disposable, which becomes the DISPOSED marker once dispose has run.
        return DisposableHelper.isDisposed(get());
    }
}
