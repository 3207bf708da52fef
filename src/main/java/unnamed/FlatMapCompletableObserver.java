/*
 * Maps each upstream value to a CompletableSource and subscribes to all of them at once,
 * terminating downstream when the upstream and every inner source are done. The AtomicInteger
 * value counts open sources: it starts at 1 for the upstream, rises by one per inner subscription
 * and falls on each onComplete call. Errors gather in errors; with delayErrors they wait for the
 * count to reach zero, otherwise the first one disposes everything and terminates at once. Each
 * inner source gets a CompletableObserverAdapter tracked in set, so dispose can cancel them.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapCompletableObserver extends AtomicInteger implements Disposable, Observer {



    public FlatMapCompletableObserver(CompletableObserverAdapter downstream, Function mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
        this.set = new CompositeDisposable();
        this.lazySet(1);
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
        this.set.dispose();
    }

    @Override
    public final void onComplete() {
        // Example: two values raise the count from 1 to 3, both inner sources complete leaving 1,
        // and upstream completion brings it to 0, so downstream gets onComplete, or onError when
        // an error was recorded with delayErrors.
        if (this.decrementAndGet() == 0) {
            AtomicThrowable atomicThrowable = this.errors;
            atomicThrowable.getClass();
            Throwable terminate = ExceptionHelper.terminate(atomicThrowable);
            if (terminate != null) {
                this.downstream.onError(terminate);

            } else {
                this.downstream.onComplete();

            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        AtomicThrowable atomicThrowable = this.errors;
        atomicThrowable.getClass();
        boolean added = ExceptionHelper.addThrowable(atomicThrowable, th);
        if (added) {
            if (this.delayErrors) {
                if (this.decrementAndGet() == 0) {
                    atomicThrowable.getClass();
                    Throwable terminated = ExceptionHelper.terminate(atomicThrowable);
                    this.downstream.onError(terminated);
                }
            } else {
                this.dispose();
                // getAndSet(0) lets only the first caller that finds a positive count signal
                // downstream; later decrements go below zero and never reach zero again.
                if (this.getAndSet(0) > 0) {
                    atomicThrowable.getClass();
                    Throwable terminated = ExceptionHelper.terminate(atomicThrowable);

                    this.downstream.onError(terminated);

                }
            }
        } else {
            // addThrowable fails once errors has been terminated, so a late error goes to the
            // global handler.
            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public final void onNext(Object t) {
        CompletableSource source;
        try {
            Object apply = this.mapper.apply(t);
            ObjectHelper.requireNonNull(apply, "The mapper returned a null CompletableSource");
            source = (CompletableSource) apply;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            this.upstream.dispose();
            this.onError(th);
            return;
        }
        // The count is raised before subscribing, so an inner source that completes synchronously
        // cannot bring it to zero while upstream is still active.
        this.getAndIncrement();
        CompletableObserverAdapter observer = new CompletableObserverAdapter(this, 1);
        this.set.add(observer);
        source.subscribe(observer);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }
    public final CompletableObserver downstream;
    public final Function mapper;
    public final CompositeDisposable set;
    public final AtomicThrowable errors;
    public final boolean delayErrors;
    public Disposable upstream;

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }
}
