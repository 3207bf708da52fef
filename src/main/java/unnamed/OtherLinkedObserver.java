/*
 * Holds the source's newest item in this AtomicReference, and the inner observer of the other
 * source takes it out on each item it gets. Downstream receives this object as its Disposable
 * before the other source is subscribed. When either source terminates, it disposes the opposite
 * one.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer of SwitchObservable's sample mode: keeps the source's latest item and emits it each time
 * the other source gives an item. Either source ending ends the downstream; a kept item is dropped.
 */
public final class OtherLinkedObserver extends AtomicReference<Object> implements Observer, Disposable {
    public final ObservableSource other;
    public final Observer downstream;
    public final AtomicReference<Disposable> sampler = new AtomicReference<>();
    public Disposable upstream;

    public OtherLinkedObserver(ObservableSource other, Observer downstream) {
        this.other = other;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second subscription, so upstream is set once.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
            other.subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable s) {
                    DisposableHelper.setOnce(sampler, s);
                }

                @Override
                public void onNext(Object t) {
                    // Taking and clearing in one step means each kept item goes out at most once:
                    // source A then B, then a sample, emits B; a second sample with nothing new
                    // emits nothing.
                    Object latest = getAndSet(null);
                    if (latest != null) {
                        downstream.onNext(latest);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    upstream.dispose();
                    downstream.onError(e);
                }

                @Override
                public void onComplete() {
                    upstream.dispose();
                    downstream.onComplete();
                }
            });
        }
    }

    @Override
    public void onNext(Object t) {
        // Overwrites any item not yet sampled, so only the newest survives until the next sample.
        lazySet(t);
    }

    @Override
    public void onError(Throwable e) {
        DisposableHelper.dispose(sampler);
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(sampler);
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(sampler);
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        // True once dispose, or the source's own end, has disposed sampler.
        return sampler.get() == DisposableHelper.DISPOSED;
    }
}
