/*
 * Observer that passes values to downstream and, on the first error, asks resumeFunction for a
 * fallback source and subscribes itself to it. disposables holds the current upstream, and each
 * onSubscribe replaces the previous one. done records that the first error has been handled, and
 * terminated that completion was delivered.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ResumeNextSubscriber implements Observer {
    public final Observer downstream;
    public final Function resumeFunction;
    public final SequentialDisposable disposables;
    public final boolean delayErrors;

    public boolean terminated;

    public boolean done;

    public ResumeNextSubscriber(Observer downstream, Function resumeFunction, boolean delayErrors) {
        this.downstream = downstream;
        this.resumeFunction = resumeFunction;
        this.delayErrors = delayErrors;
        this.disposables = new SequentialDisposable();
    }

    @Override
    public void onSubscribe(Disposable d) {
      DisposableHelper.replace(disposables, d);
    }

    @Override
    public void onNext(Object value) {
        if (terminated) {
            return;
        }
        downstream.onNext(value);

    }

    @Override
    public void onError(Throwable e) {
        // A second error, such as one from the fallback, goes downstream without a further resume,
        // or to RxJavaPlugins.onError once completion has been sent.
        if (done) {
            if (terminated) {
                RxJavaPlugins.onError(e);
            } else {
                downstream.onError(e);
            }
            return;
        }
        done = true;

        // With delayErrors set, a Throwable that is not an Exception, such as an Error, skips the
        // fallback.
        if (delayErrors && !(e instanceof Exception)) {
            downstream.onError(e);
            return;
        }

        ObservableSource next;

        try {
            next = (ObservableSource) resumeFunction.apply(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Both the original error and the resume function's own failure reach downstream in
            // one CompositeException.
            downstream.onError(new CompositeException(e, ex));
            return;
        }

        if (next == null) {
            NullPointerException npe = new NullPointerException("Observable is null");
            npe.initCause(e);
            downstream.onError(npe);
            return;
        }

        // Subscribing this same observer swaps the fallback's disposable into disposables through
        // onSubscribe, and the fallback's values then flow through onNext as before.
        next.subscribe(this);

    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        terminated = true;
        done = true;
        downstream.onComplete();
    }

}
