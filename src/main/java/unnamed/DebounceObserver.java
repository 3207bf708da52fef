/*
 * Debounces an RxJava stream: each value is held and sent downstream only after timeout passes on
 * the worker with no newer value arriving. onNext raises index, disposes the waiting
 * DebounceEmitter in pending and schedules a new one carrying that index. onComplete runs the
 * waiting emitter at once so the last value is delivered before completion, while onError and
 * dispose cancel it. The done flag stops signals after a terminal event.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.Scheduler.Worker;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceObserver implements Observer, Disposable {

    public final Observer downstream;
    public final long timeout;
    public final TimeUnit unit;
    public final Worker worker;
    public final AtomicReference pending = new AtomicReference();
    public Disposable upstream;
    public volatile long index;
    public boolean done;
    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        AtomicReference ref = this.pending;

        Disposable disposable = (Disposable) ref.get();
        // When dispose has already marked pending as DISPOSED, completion is dropped and nothing
        // more reaches downstream.
        if (disposable != DisposableHelper.DISPOSED) {
           DebounceEmitter deb = (DebounceEmitter) disposable;
            if (deb != null) {
                deb.run();
            }

            DisposableHelper.dispose(ref);
            this.worker.dispose();
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.done) {
            // A second terminal error cannot go downstream, so it goes to the global RxJavaPlugins
            // handler.
            RxJavaPlugins.onError(throwable);
        } else {
            this.done = true;
            DisposableHelper.dispose(this.pending);
            this.worker.dispose();
            this.downstream.onError(throwable);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            long j = this.index + 1;
            this.index = j;
            Disposable disposable = (Disposable) this.pending.get();
            if (disposable != null) {
                disposable.dispose();
            }
            DebounceEmitter deb = new DebounceEmitter(obj, j, this);
            AtomicReference ref = this.pending;
            // If pending no longer holds the emitter read above, for example because dispose
            // swapped in DISPOSED, the new value is dropped without scheduling.
            while (!ref.compareAndSet(disposable, deb)) {
                if (ref.get() != disposable) {
                    return;
                }
            }
            // Stores the scheduled task's handle inside the new emitter.
            DisposableHelper.replace(deb, this.worker.schedule(deb, this.timeout, this.unit));
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }



    public DebounceObserver(SerializedObserver serializedObserver, long j, TimeUnit timeUnit, Worker worker) {
        this.downstream = serializedObserver;
        this.timeout = j;
        this.unit = timeUnit;
        this.worker = worker;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.pending);
        this.worker.dispose();
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.worker.isDisposed();
    }
}
