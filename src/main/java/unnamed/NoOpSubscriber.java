/*
 * Single-instance RxJava Observer that ignores every event, errors included, so a stream can be
 * subscribed to without reacting to it.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public enum NoOpSubscriber implements Observer {
    INSTANCE;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
