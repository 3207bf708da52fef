/*
 * Subscribes a main source together with an other source, choosing one of four observer wirings by
 * mode. Modes 0, 1 and the default wrap the downstream in a SerializedObserver, so signals from
 * both sources reach it one at a time. Mode 2 passes the raw downstream to its observer. The
 * mode-specific observers decide how events from other affect the main flow.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.observers.SerializedObserver;

public final class SwitchObservable extends UpstreamObservable {
    public final int mode;
    public final ObservableSource other;

    public SwitchObservable(ObservableSource source, ObservableSource other, int mode) {
        super(source);
        this.mode = mode;
        this.other = other;
    }

    @Override
    public final void subscribeActual(Observer o) {
        int mode = this.mode;
        ObservableSource source = this.source;
        ObservableSource other = this.other;
        // In modes 1 and default, other is subscribed before source, so it can act before the
        // first main item. Both share one two-slot ArrayCompositeDisposable that cancels both upstreams.
        // Mode 2 hands the observer's disposable downstream before subscribing source.
        switch (mode) {
            // Mode 0 subscribes only the main source here. The other source is handed to
            // OtherLinkedObserver.
            case 0: {
                SerializedObserver serial = new SerializedObserver(o);
                source.subscribe(new OtherLinkedObserver(other, serial));
                return;
            }
            case 1: {
                SerializedObserver serial = new SerializedObserver(o);
                ArrayCompositeDisposable disposables = new ArrayCompositeDisposable(2);
                // The serialised downstream gets the shared disposable before either source is
                // subscribed, so it can cancel both even while subscription is still in progress.
                serial.onSubscribe(disposables);
                GatedMainObserver main = new GatedMainObserver(serial, disposables);
                other.subscribe(new GateOpeningObserver(disposables, main, serial));
                source.subscribe(main);
                return;
            }
            case 2: {
                OtherDrivenObserver observer = new OtherDrivenObserver(other, o);
                o.onSubscribe(observer.disposable);
                source.subscribe(observer);
                return;
            }
            default: {
                SerializedObserver serial = new SerializedObserver(o);
                ArrayCompositeDisposable disposables = new ArrayCompositeDisposable(2);
                UntilMainObserver main = new UntilMainObserver(serial, disposables);
                // Unlike mode 1, the default hands the disposable to the raw observer rather than
                // through the serialised wrapper.
                o.onSubscribe(disposables);
                other.subscribe(new UntilOtherObserver(disposables, serial));
                source.subscribe(main);
                return;
            }
        }
    }
}
