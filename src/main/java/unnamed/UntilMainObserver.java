/*
 * Shares the downstream and the composite with the matching UntilOtherObserver. Items pass
 * straight through, and either terminal event first disposes both slots, cancelling the other
 * source, and only then tells the downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;

/**
 * Source observer of SwitchObservable's take-until mode (slot 0 of the shared disposables): forwards
 * items until the source or the other source ends.
 */
public class UntilMainObserver implements Observer {
    public final Observer downstream;
    public final ArrayCompositeDisposable disposables;

    public UntilMainObserver(Observer downstream, ArrayCompositeDisposable disposables) {
        this.downstream = downstream;
        this.disposables = disposables;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposables.setResource(0, d);
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // Disposing first cancels the other source in slot 1 before the downstream sees the error.
        disposables.dispose();
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        disposables.dispose();
        downstream.onComplete();
    }
}
