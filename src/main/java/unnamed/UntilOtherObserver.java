/*
 * Shares the composite and the downstream with UntilMainObserver. An error or the end of the other
 * source first disposes both slots, cancelling the main source, and then tells the downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;

/**
 * Other-source observer of SwitchObservable's take-until mode (slot 1 of the shared disposables):
 * its first item or its completion completes the downstream.
 */
public class UntilOtherObserver implements Observer {
    public final ArrayCompositeDisposable disposables;
    public final Observer downstream;

    public UntilOtherObserver(ArrayCompositeDisposable disposables, Observer downstream) {
        this.disposables = disposables;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposables.setResource(1, d);
    }

    @Override
    public void onNext(Object t) {
        // The item's value is dropped; its arrival alone ends the stream, as if the other source
        // had completed.
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        disposables.dispose();
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        disposables.dispose();
        downstream.onComplete();
    }
}
