/*
 * Sets GatedMainObserver.open from the other source's callbacks; that flag is the only state the
 * two observers share.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;

/**
 * Other-source observer of SwitchObservable's skip-until mode: its first item or its completion
 * opens the main observer's gate; an item also stops the other source.
 */
public final class GateOpeningObserver extends UntilOtherObserver {
    public final GatedMainObserver main;
    public Disposable upstream;

    public GateOpeningObserver(ArrayCompositeDisposable disposables, GatedMainObserver main, Observer downstream) {
        super(disposables, downstream);
        this.main = main;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Saved before passing on, because onNext needs it to stop the other source.
        upstream = d;
        super.onSubscribe(d);
    }

    @Override
    public void onNext(Object t) {
        // Disposing first stops more items from arriving; they would only set a flag that is
        // already true.
        upstream.dispose();
        main.open = true;
    }

    @Override
    public void onComplete() {
        // Completion with no item at all still opens the gate, so the main source is not held back
        // forever.
        main.open = true;
    }
}
