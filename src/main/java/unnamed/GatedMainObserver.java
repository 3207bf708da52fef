/*
 * Filters onNext on a volatile flag set by another observer, so a write from the other source's
 * thread is seen here.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;

/**
 * Source observer of SwitchObservable's skip-until mode: drops items until its GateOpeningObserver
 * opens the gate.
 */
public final class GatedMainObserver extends UntilMainObserver {
    public volatile boolean open;

    public GatedMainObserver(Observer downstream, ArrayCompositeDisposable disposables) {
        super(downstream, disposables);
    }

    @Override
    public void onNext(Object t) {
        // Items that arrive before the flag is set are dropped, not buffered.
        if (open) {
            super.onNext(t);
        }
    }
}
