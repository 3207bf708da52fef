/*
 * Passes the source's items straight downstream and notes whether any came. On an empty completion
 * it resubscribes this same observer to the other source, so both sources feed the one downstream
 * in turn.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;

/**
 * Observer of SwitchObservable's switch-if-empty mode: when the source completes with no item, it
 * subscribes itself to the other source instead. disposable holds whichever is current.
 */
public final class OtherDrivenObserver implements Observer {
    public final ObservableSource other;
    public final Observer downstream;
    public final SequentialDisposable disposable = new SequentialDisposable();
    public boolean empty = true;

    public OtherDrivenObserver(ObservableSource other, Observer downstream) {
        this.other = other;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable.update(d);
    }

    @Override
    public void onNext(Object t) {
        empty = false;
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (empty) {
            // Cleared before subscribing, so that if the other source also completes empty, that
            // completion reaches downstream instead of switching again.
            empty = false;
            other.subscribe(this);
        } else {
            downstream.onComplete();
        }
    }
}
