package unnamed;

public final class SwitchObservable extends UpstreamObservable {
    public final int mode;
    public final StreamSource other;

    public SwitchObservable(StreamSource source, StreamSource other, int mode) {
        super(source);
        this.mode = mode;
        this.other = other;
    }

    @Override
    public final void subscribeActual(StreamObserver o) {
        int mode = this.mode;
        StreamSource source = this.source;
        StreamSource other = this.other;
        // In modes 1 and default, other is subscribed before source, so it can act before the
        // first main item. Both share one two-slot DisposableArray that cancels both upstreams.
        // Mode 2 hands the observer's disposable downstream before subscribing source.
        switch (mode) {
            case 0: {
                SerializingObserver serial = new SerializingObserver(o);
                source.subscribe(new OtherLinkedObserver(other, serial));
                return;
            }
            case 1: {
                SerializingObserver serial = new SerializingObserver(o);
                DisposableArray disposables = new DisposableArray(2);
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
                SerializingObserver serial = new SerializingObserver(o);
                DisposableArray disposables = new DisposableArray(2);
                UntilMainObserver main = new UntilMainObserver(serial, disposables);
                o.onSubscribe(disposables);
                other.subscribe(new UntilOtherObserver(disposables, serial));
                source.subscribe(main);
                return;
            }
        }
    }
}
