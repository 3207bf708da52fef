/*
 * The AtomicBoolean this class extends is the released flag. release() flips it with
 * compareAndSet, so the disposer runs at most once across the terminal events and dispose(), and
 * isDisposed() is true once it has run. Eager mode releases before signalling and folds a disposer
 * failure into the downstream's error. Lazy mode signals first and sends a disposer failure to
 * RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards the events of the source that SingleUsing made from a resource, and hands the resource
 * to the disposer once: before the terminal event when eager, after it otherwise, or on dispose.
 */
public final class UsingSingleObserver extends AtomicBoolean implements Observer, Disposable {
    public final Observer downstream;
    public final Object resource;
    public final Consumer disposer;
    public final boolean eager;
    public Disposable upstream;

    public UsingSingleObserver(Observer downstream, Object resource, Consumer disposer, boolean eager) {
        this.downstream = downstream;
        this.resource = resource;
        this.disposer = disposer;
        this.eager = eager;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A second subscription fails validate and is not kept; the downstream gets this object as
        // its Disposable.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (eager) {
            Throwable failure = release();
            upstream.dispose();
            // Example: an error E with a disposer throwing D gives the downstream
            // CompositeException(E, D); a clean release passes E alone.
            downstream.onError(failure == null ? e : new CompositeException(e, failure));
        } else {
            // The downstream has already terminated here, so a disposer failure can only be
            // reported globally.
            downstream.onError(e);
            upstream.dispose();
            report(release());
        }
    }

    @Override
    public void onComplete() {
        if (eager) {
            Throwable failure = release();
            upstream.dispose();
            // A failed release turns completion into an error.
            if (failure != null) {
                downstream.onError(failure);
            } else {
                downstream.onComplete();
            }
        } else {
            downstream.onComplete();
            upstream.dispose();
            report(release());
        }
    }

    @Override
    public void dispose() {
        report(release());
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return get();
    }

    /** Hands the resource to the disposer the first time; returns what the disposer threw. */
    private Throwable release() {
        if (compareAndSet(false, true)) {
            try {
                disposer.accept(resource);
            } catch (Throwable e) {
                // Fatal errors are rethrown; any other error is returned so each caller decides
                // where it goes.
                Exceptions.throwIfFatal(e);
                return e;
            }
        }
        return null;
    }

    private static void report(Throwable e) {
        if (e != null) {
            RxJavaPlugins.onError(e);
        }
    }
}
